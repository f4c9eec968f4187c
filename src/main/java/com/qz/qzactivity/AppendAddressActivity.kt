/*
 * Screen for adding a new receiver address or editing an existing one, chosen by the "position"
 * extra: 0 means add, and a non-zero value means edit with an AddressEntity passed as "bean". Edit
 * mode pre-fills the form and the cached province, city, area and chosen-address fields. The
 * location page, started for result, overwrites those fields and adds latitude and longitude. Save
 * runs checkNotNull and then postAddress, and delete goes through a confirmation dialog to
 * deleteUserAddress. Both network calls set RESULT_OK and finish only when the parsed resultCode
 * is 1.
 */
package com.qz.qzactivity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.soldevio.recyclerwheelpicker.SingleWheelPicker
import com.soldevio.recyclerwheelpicker.bean.Data
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker
import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.entity.AddressEntity
import com.lm.sgb.ui.release.housing.housinglocation.HousingLocationActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.TTSHDialog

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity
import sgb.lm.com.commonlib.entity.PrefsHelper
import sgb.lm.com.commonlib.tools.KLog

class AppendAddressActivity:BaseMVVMActivity(),WheelPicker.OnPickerListener{
    /**
     * Read in initJetView, so setTitleData and initJetData only see edit mode if they run after
     * it.
     */
    private var enterType=0
    private var deleteDialog:TTSHDialog?=null
    private var addressEntity:AddressEntity?=null
    /**
     * Address count passed by the caller; in edit mode a value of 1 hides the default-address row.
     */
    private var size=0
    /**
     * 是否设为默认地址
     */
    private var isDefaultAddress=false

    /**
     * deleteDialog is non-null here because this listener is only handed to the dialog built in
     * the delete click handler; both buttons dismiss it, and only confirm deletes.
     */
    private val dialogListener = View.OnClickListener { view ->
        when (view?.id) {
            (R.id.btn_dialog_cancel) -> {
                deleteDialog!!.dismiss()
            }
            (R.id.btn_dialog_confirm) -> {
                deleteDialog!!.dismiss()
                deleteUserAddress()
            }
        }
    }
    /**
     * The lazy container extends the parent one, so prefsHelper is resolved from the parent
     * bindings.
     */
    override val kodein: Kodein = Kodein.lazy {
        extend(parentKodein)
    }
    val prefsHelper:PrefsHelper by instance()
    override fun setLayoutId(): Int {
        return R.layout.activity_append_address
    }

    override fun initJetView() {
        setStatusBarColor(findViewById<Toolbar>(R.id.tool_bar),true,true)
        if (intent.extras!=null){
            enterType= intent.extras!!.getInt("position",0)
            size=intent.extras!!.getInt("size",0)
        }
        val ll=findViewById<LinearLayout>(R.id.appendAddress_ll_delete)
        ll.visibility=if(enterType==0) View.GONE else View.VISIBLE
        if (enterType==0){
            ll.visibility=View.GONE
        }else{
            ll.visibility=View.VISIBLE
            // In edit mode a missing "bean" makes getSerializable return null, and the non-null
            // cast then throws.
            addressEntity=intent.extras!!.getSerializable("bean") as AddressEntity
            if (size==1){
                findViewById<LinearLayout>(R.id.appendAddress_rl_normal).visibility=View.GONE
            }

        }
    }

    override fun setTitleData() {
        findViewById<TextView>(R.id.base_title).text=if(enterType==0) "添加地址" else "编辑地址"
        findViewById<ImageView>(R.id.base_right_image).visibility=View.GONE
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }
    }

    override fun initJetData() {
        // Only an enterType of exactly 1 pre-fills the form, although other code treats any
        // non-zero value as edit.
        if (enterType==1){
            addressEntity?.let {
                // Only a value converting to 1 marks the address as default and switches to the
                // checked icon; otherwise the layout's own icon stays.
                if(it.setDefaultAddress!=null&&it.setDefaultAddress!!.toInt()==1){
                    isDefaultAddress=true
                    findViewById<ImageView>(R.id.appendAddress_cb_normal).setImageResource(R.drawable.icon_check_s)
                }
                // The entity's region is copied into the cached fields so that a save without
                // reopening the location page resends the stored region; latitude and Longitude
                // are not taken from the entity, so they stay empty unless a location is picked.
                if (it.receiverProvince!=null){
                    province=it.receiverProvince!!
                }
                if (it.receiverCity!=null){
                    city=it.receiverCity!!
                }
                if (it.receiverDistrict!=null){
                    area=it.receiverDistrict!!
                }
                if (!TextUtils.isEmpty(it.receiverChooseAddress)){
                    receiverChooseAddress=it.receiverChooseAddress!!
                }
                findViewById<EditText>(R.id.appendAddress_et_contact).setText(it.receiverName)
                findViewById<EditText>(R.id.appendAddress_et_phone).setText(it.receiverPhone)
                // The location view shows the chosen address, and checkNotNull tests this view's
                // text, so a stored address lets validation pass.
                findViewById<TextView>(R.id.appendAddress_et_location).text=receiverChooseAddress
                findViewById<EditText>(R.id.appendAddress_et_details).setText(it.receiverAddress)

            }

        }
    }

    override fun initJetListener() {

        // The country-code picker reports back through onPickResult under the tag "code".
        findViewById<LinearLayout>(R.id.appendAddress_ll_phone).setOnClickListener {
            val codes = ArrayList<Data>()
            codes.add(Data(1, "中国大陆"))
            codes.add(Data(2, "香港"))
            codes.add(Data(3, "澳门"))
            codes.add(Data(4, "台湾"))
            SingleWheelPicker.instance()
                .setGravity(Gravity.BOTTOM)
                .setDefPosition(0)
                .setDefValues("中国大陆")
                .addResource(codes)
                .showAllItem(true)
                .setPickerListener(this)
                .build()
                .show(supportFragmentManager, "code")
        }
        // Passes the current location text and, when a location was picked earlier, its "latLong";
        // REQUEST_CODE links the result to onActivityResult.
        findViewById<TextView>(R.id.appendAddress_et_location).setOnClickListener {
            val bundle=Bundle()
            bundle.putString("left_text",findViewById<TextView>(R.id.appendAddress_et_location).text.toString())
            if (!TextUtils.isEmpty(latitudeLongitude)){
                bundle.putString("latLong", latitudeLongitude)
            }
            toNextPageArgumentOnResult(this,HousingLocationActivity::class.java,bundle,REQUEST_CODE)
        }
        findViewById<ImageView>(R.id.appendAddress_cb_normal).setOnClickListener {
            // The icon is chosen from the old state before the flag flips, so checked becomes
            // unchecked and the reverse.
            findViewById<ImageView>(R.id.appendAddress_cb_normal).setImageResource(if(isDefaultAddress) R.drawable.icon_check_n else R.drawable.icon_check_s)
            isDefaultAddress=!isDefaultAddress
        }
        findViewById<TextView>(R.id.add_save).setOnClickListener {
            if (checkNotNull()){
                postAddress()
            }
        }
        findViewById<LinearLayout>(R.id.appendAddress_ll_delete).setOnClickListener {
            // The dialog is built on the first tap and reused afterwards.
            if (deleteDialog==null)
                deleteDialog=CommonTool.getNormalDialog(this,"确认要删除该地址吗？",dialogListener)
            deleteDialog!!.show()
        }
    }
    /**
     * 删除服务器上用户地址
     */
    private fun deleteUserAddress() {
        // addressEntity is set whenever this row is visible, because the delete row only shows in
        // edit mode.
        NetPublicTool.deleteAddress(
            addressEntity!!.receiverAddressId,
            object : StringObserver() {
                override fun onSuccess(t: String) {
                    val baseEntity = GsonTool.getResult(t)
                    // A resultCode of 1 means success; any other code shows the server message and
                    // keeps the screen open.
                    if (baseEntity.resultCode != 1) {
                        val message: String = baseEntity.message
                        ToastBlack.showText(BaseKTApplication.getSApplication(), message, true)
                        return
                    }
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                override fun onFail(e: Throwable) {
                    ToastBlack.showText(
                        BaseKTApplication.getSApplication(),
                        "服务器发生错误,删除失败", true
                    )
                }
            })
    }
    /**
     * 添加或编辑用户地址
     */
    private fun postAddress() {
        val isEdit= enterType != 0
        // Add mode sends an empty id, and edit mode sends the id of the address being edited.
        val addressId:String= if (enterType!=0) addressEntity!!.receiverAddressId else ""
        val receiveName=findViewById<EditText>(R.id.appendAddress_et_contact).text.toString()
        val receivePhone=findViewById<EditText>(R.id.appendAddress_et_phone).text.toString()
        val receiveDetailAddress=findViewById<EditText>(R.id.appendAddress_et_details).text.toString()
        // The default flag goes out as 1 or 0; region, chosen address and coordinates come from
        // the cached fields, not from the views. The "+86"-style prefix shown in tv_code is not
        // sent.
        NetPublicTool.addUserAddress(isEdit,receiveName,receivePhone, province, city, area, receiverChooseAddress, latitude, Longitude, receiveDetailAddress,addressId,if (isDefaultAddress) 1 else 0,
            object : StringObserver() {
                override fun onSuccess(t: String) {
                    val baseEntity = GsonTool.getResult(t)
                    if (baseEntity.resultCode != 1) {
                        val message: String = baseEntity.message
                        ToastBlack.showText(BaseKTApplication.getSApplication(), message, true)
                        return
                    }
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                override fun onFail(e: Throwable) {
                    ToastBlack.showText(
                        BaseKTApplication.getSApplication(),
                        "添加地址失败", true
                    )
                }
            }
        )
    }
    /**
     * 判断是否为空
     */
    private fun checkNotNull(): Boolean {
        val receiveName=findViewById<EditText>(R.id.appendAddress_et_contact).text.toString()
        // The checks run in order, and the first failing one shows its toast and returns false.
        when{
            receiveName.trim().isEmpty()->{
                Toast.makeText(this,"请输入联系人",Toast.LENGTH_SHORT).show()
                return false
            }
            findViewById<EditText>(R.id.appendAddress_et_phone).text.toString().trim().isEmpty()->{
                Toast.makeText(this,"请输入联系电话",Toast.LENGTH_SHORT).show()
                return false
            }
            // Only length is checked; for example "1380013" has 7 characters and is rejected,
            // while any input of 11 or more characters passes.
            findViewById<EditText>(R.id.appendAddress_et_phone).text.toString().trim().length<11->{
                Toast.makeText(this,"手机号码格式不正确",Toast.LENGTH_SHORT).show()
                return false
            }
            findViewById<TextView>(R.id.appendAddress_et_location).text.toString().trim().isEmpty()->{
                Toast.makeText(this,"请选择所在地区",Toast.LENGTH_SHORT).show()
                return false
            }
            // This field is not trimmed, so input of spaces only passes.
            findViewById<EditText>(R.id.appendAddress_et_details).text.toString().isEmpty()->{
                Toast.makeText(this,"请输入详细地址",Toast.LENGTH_SHORT).show()
                return false
            }

        }
        return true
    }

    override fun onPickResult(tag: String?, vararg result: String?) {
        when(tag){
            "code"->{
                // A value outside the four listed regions leaves tv_code unchanged.
                when(result[0]){
                    "中国大陆"->findViewById<TextView>(R.id.tv_code).text="+86"
                    "香港"->findViewById<TextView>(R.id.tv_code).text="+852"
                    "澳门"->findViewById<TextView>(R.id.tv_code).text="+853"
                    "台湾"->findViewById<TextView>(R.id.tv_code).text="+886"

                }
            }
            "location" -> {
                // Two-part results have an empty third entry, for example ("A","B","") gives
                // province "", city "A", area "B". A null third entry becomes the text "null" and
                // takes the three-part branch.
                if(TextUtils.isEmpty(result[2].toString())){
                    province=""
                    city=result[0].toString()
                    area=result[1].toString()
                }else{
                    province=result[0].toString()
                    city=result[1].toString()
                    area=result[2].toString()
                }
                findViewById<TextView>(R.id.appendAddress_et_location).text="$province$city$area"
            }
        }
    }
    /**
     * These cached values are filled by initJetData, onPickResult or onActivityResult and read by
     * postAddress; they start as empty strings.
     */
    private var province=""
    private var area=""
    private var city=""
    private var receiverChooseAddress=""
    private var latitudeLongitude=""
    /**
     * Used both as the request code and as the result code expected from the location page.
     */
    private val REQUEST_CODE=2004
    private var latitude=""
    private var Longitude=""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data!=null){
            val bundle = data.extras
            // Both codes must equal 2004, so the location page has to finish with 2004 as its
            // result code, not RESULT_OK.
            if (bundle!=null&&requestCode == REQUEST_CODE && resultCode == REQUEST_CODE) {
                // A missing "latitudelongitude" extra throws here; the value is expected as
                // "lat,lng".
                latitudeLongitude=data.getStringExtra("latitudelongitude")!!
                val latlng = latitudeLongitude.split(",")
                // toString() on a missing key stores the text "null" rather than an empty string.
                province=bundle.getString("province").toString()
                city=bundle.getString("userCity").toString()
                area=bundle.getString("userArea").toString()
                // For example "30.5,114.3" splits into latitude "30.5" and Longitude "114.3"; a
                // value without a comma throws at latlng[1].
                latitude = latlng[0]
                Longitude=latlng[1]
                // The returned address replaces the location text that checkNotNull validates.
                receiverChooseAddress=data.getStringExtra("address")!!
                findViewById<TextView>(R.id.appendAddress_et_location).text=receiverChooseAddress
                KLog.e("----Longitude=$latitude")
                KLog.e("----Longitude=$Longitude")
            }
        }
    }
}
