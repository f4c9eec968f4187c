/*
 * Runs the confirm-order screen for renting a house. It shows the listing passed in the intent and
 * collects the tenant's name, gender, phone, ID number, two ID-card photos, move-in date, month
 * count, a payment option from a bottom dialog, and contract confirmation. okSigning validates the
 * form and fills signinOrder, then rxUpDetailsImag uploads both photos through UploadUtil. success
 * gathers each returned address into picture, and allSuccess attaches the joined addresses and
 * hands the request to the presenter. A reply of type 3 in onSuccess opens ContractActivity with
 * type 6. setHousesInfo reads houseentity, which initView sets, and it builds the dialog that the
 * payment-method row shows.
 */
package com.lm.sgb.ui.main.fragment.home.House

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldevio.recyclerwheelpicker.HouseDateWheelPicker
import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.UploadUtil
import com.framework.utils.imag.SelectImage
import com.lm.sgb.R
import com.lm.sgb.entity.houses.HouseEntity
import com.lm.sgb.entity.houses.PayMethodEntity
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.mvp.contract.ContractContract
import com.lm.sgb.mvp.presenter.ContractPresenter
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.TTSHDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener
import com.xw.repo.XEditText

import java.util.ArrayList
import java.util.HashMap

import sgb.lm.com.commonlib.base.BaseMvpActivity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

/**
 * Acts as the presenter's view, the upload callback, the wheel-picker listener and the click
 * listener for the payment dialog's ok and cancel buttons.
 */
class SigninOrderOneActivity : BaseMvpActivity<ContractPresenter>(), ContractContract.View, UploadUtil.UpServerCallback, HouseDateWheelPicker.OnPickerListener, View.OnClickListener {
    private var extras:Bundle ?=null
    private var builder: TTSHDialog? = null
    private var Adapter: BaseQuickAdapter<PayMethodEntity, BaseViewHolder>? = null
    private var HouseEntities: List<PayMethodEntity>? = null
    private var houseentity: HouseEntity.HouseListBean? = null
    private var payMethodEntities: List<PayMethodEntity>? = null
    /**
     * Upload results joined with a trailing comma; rxUpDetailsImag resets it before each upload
     * round.
     */
    private var picture = ""
    /**
     * Local compressed paths of the ID card front and back; they stay empty until a compressed
     * image is picked, and okSigning refuses to submit while either is empty.
     */
    private var imagepositive: String = ""
    private var imageNegative: String = ""
    private val map = HashMap<String, String>()
    /**
     * These three stay empty until dialog_ok is pressed with an item selected, and okSigning
     * copies them into the request as they are.
     */
    private var paymentMethod = ""//支付方式
    private var rental = ""//租金
    private var serviceCharge = ""
    override fun setTitle(): String = "确认下单"

    override fun layout(): Int = R.layout.activity_signinorderone

    override fun initView() {
        mPresenter = ContractPresenter()
        mPresenter?.attachView(this@SigninOrderOneActivity)
        CheckNetwork(0)
        extras = intent.extras
        // The intent must carry a HouseListBean under "houseEntity"; the non-null assertion and
        // cast throw otherwise.
        houseentity = extras!!.getSerializable("houseEntity") as HouseEntity.HouseListBean
        HouseEntities = CommonTool.composeList(houseentity!!)
        findViewById<CheckBox>(R.id.two_contract_checkbox).isClickable = false
        // The minimum signing months from the listing only appear as the input hint.
        var hintmon="不能少于${houseentity?.signingMonths}个月"
        findViewById<EditText>(R.id.two_payment_method_te).hint=hintmon
    }

    override fun initData() {
        super.initData()
        setHousesInfo()
    }

    override fun initListener() {
        super.initListener()
        // Tapping the box unchecks it and opens the contract, so the box becomes checked only
        // through EVENT_CONFIRMATION_CONTRACT in receiveEvent.
        findViewById<CheckBox>(R.id.two_contract_checkbox).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<CheckBox>(R.id.two_contract_checkbox).isChecked = false
                ToastBlack.showText(BaseKTApplication.sApplication, "请阅读合同后点击确认", true)
                val intent = Intent(this@SigninOrderOneActivity, ContractActivity::class.java)
                intent.putExtra("releaseId", houseentity!!.id)
                startActivity(intent)
            }
        })
        findViewById<LinearLayout>(R.id.two_lease_period).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The chosen date is formatted into two_lease_period_te, which okSigning later
                // reads as both duration and tenancyStart.
                val pvTime = TimePickerBuilder(this@SigninOrderOneActivity,
                        OnTimeSelectListener { date, v -> //选中事件回调
                            findViewById<TextView>(R.id.two_lease_period_te)?.setText(CommonTool.getProcessingTime(date))
                        })
                        .setTitleText("入住日期")
                        .setSubmitColor(resources.getColor(R.color.qzF60))
                        .setCancelColor(resources.getColor(R.color.qzF60))
                        .build()
                pvTime.show()
            }

        })

        findViewById<LinearLayout>(R.id.two_payment_method).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // builder stays null until initDialog runs from setHousesInfo, and until then this
                // tap does nothing.
                builder?.show()
            }

        })
        findViewById<ImageView>(R.id.signinorderone_id_card_positive).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Request code 2 routes the picked image to the front slot in onActivityResult.
                SelectImage.getSelectImage().UpImag(this@SigninOrderOneActivity, 1, 2, null);
            }

        })
        findViewById<TextView>(R.id.two_contract_te).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@SigninOrderOneActivity, ContractActivity::class.java)
                intent.putExtra("releaseId", houseentity!!.id)
                startActivity(intent)
            }
        })
        findViewById<ImageView>(R.id.signinorderone_id_card_negative).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Request code 909 routes the picked image to the back slot in onActivityResult.
                SelectImage.getSelectImage().UpImag(this@SigninOrderOneActivity, 1, 909, null);
            }

        })
        findViewById<TextView>(R.id.signinorderone_te_next_step).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                okSigning()
            }
        })
    }

    /***
     * 展示租房详情
     */
    private fun setHousesInfo() {
        houseentity?.apply {
            // Takes the first entry of the comma-separated picture list after trailing empty
            // entries are dropped. For example, "a.jpg,b.jpg," gives a.jpg, and an empty picture
            // gives an empty list, so "" is passed.
            GlideUtil.Fillet(this@SigninOrderOneActivity, this.picture.split(",".toRegex()).dropLastWhile { it.isEmpty() }.firstOrNull() ?: "", findViewById<ImageView>(R.id.signinorderone_imag)!!, 15)
            findViewById<TextView>(R.id.signinorderone_te_name)!!.text = "合租-" + houseentity!!.title + " - " + houseentity!!.houseType
            findViewById<TextView>(R.id.signinorderone_te_area)!!.text = "房屋面积" + CommonTool.getM2(squareMetre)
            findViewById<TextView>(R.id.signinorderone_te_price)!!.text = "¥" + price + " /月"
            findViewById<TextView>(R.id.two_contract_te).text = Html.fromHtml("请仔细阅读合同后，再填写信息哦~<font color=\"#FF6600\">点击查看合同模板</font>")
            findViewById<TextView>(R.id.two_area).text = CommonTool.getM2(squareMetre)
            findViewById<TextView>(R.id.two_House_type).text = houseType
            // An empty survey switches this field and several below it to the "暂无" placeholder
            // instead of the listing value.
            findViewById<TextView>(R.id.two_renting_house).text = if (TextUtils.isEmpty(houseentity!!.survey)) "暂无" else "共" + attribute + "层"
            findViewById<TextView>(R.id.two_age).text = if (TextUtils.isEmpty(houseentity!!.survey)) "暂无" else years + "年"
            findViewById<TextView>(R.id.two_address).text = address
            findViewById<TextView>(R.id.two_room_no).text = if (TextUtils.isEmpty(houseentity!!.survey)) "暂无" else houseCode + "号"
            findViewById<TextView>(R.id.two_floor).text = if (TextUtils.isEmpty(houseentity!!.survey)) "暂无" else floor
            findViewById<TextView>(R.id.two_water_attach).text = "水：起始数" + waterRise + "; " + waterCost + "/m³"
            findViewById<TextView>(R.id.two_electricity_attach).text = "电：起始数" + electricRise + "; " + electricCost + "/kw·h"
            findViewById<TextView>(R.id.two_info_attach).text = if (TextUtils.isEmpty(houseentity!!.survey)) "暂无" else houseentity!!.survey
            // The payment options are built from the listing before initDialog, because the
            // adapter is created with this list.
            payMethodEntities = CommonTool.composeList(houseentity!!)
            initDialog()
        }
    }

    /**
     * Both dialog buttons close the dialog. Only ok copies the selected option, so cancel keeps
     * whatever was chosen before. The item-click handler leaves at most one entry selected, so the
     * loop copies a single bean.
     */
    override fun onClick(v: View) {
        builder?.dismiss()
        if (v.id == R.id.dialog_ok) {
            Adapter?.apply {
                data?.let {
                    for (bean in it) {
                        if (bean.isSelected) {
                            rental = bean.price
                            paymentMethod = bean.name
                            serviceCharge = bean.serviceCharge
                        }
                    }
                }
            }
        }
    }

    /**
     * The "date" result joins result[0]+result[1], then " 至 ", then result[2]+result[3], and
     * passes the text through CommonTool.replace before showing it.
     */
    override fun onPickResult(tag: String?, vararg result: String?) {
        when (tag) {
            "date" -> {
                var str = ""
                run {
                    str = result[0].toString()
                    str += result[1]
                }
                str += " 至 "
                run {
                    str += result[2]
                    str += result[3]
                }
                str = CommonTool.replace(str)
                findViewById<TextView>(R.id.two_lease_period_te).setText(str)
            }
        }
    }

    override fun onError(throwable: Throwable?) {
        ToastBlack.showText(BaseKTApplication.sApplication, "提交失败，请稍后重试", false)
    }

    /**
     * Called once per uploaded image; each address is appended with a comma, giving "u1,u2," after
     * two uploads.
     */
    override fun success(picBean: Any?, position: Int) {
        KLog.e("----第" + position + "张")
        KLog.e("----地址" + picBean)
        picture += picBean.toString() + ","
    }

    /**
     * Drops the trailing comma, so "u1,u2," becomes "u1,u2", and then submits. This needs at least
     * one success call first, because an empty picture makes substring's end -1 and it throws.
     */
    override fun allSuccess() {
        DialogHelper.stopLoadingDialog()
        val substring = picture.substring(0, picture.length - 1)
        signinOrder.picture = substring
        mPresenter?.getSigninganOrder("房屋", signinOrder)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }
    /**
     * Clearing picture keeps a repeated submit from carrying over addresses from an earlier round;
     * the front photo is queued before the back.
     */
    private fun rxUpDetailsImag(){
        picture = ""
        //执行组装过程
        val CompressList = ArrayList<LocalMedia>()
        val media=LocalMedia()
        media.compressPath=imagepositive
        CompressList.add(media)
        val media1=LocalMedia()
        media1.compressPath=imageNegative
        CompressList.add(media1)
        UploadUtil.uploadListImage(this, CompressList.toTypedArray(), this);
    }
    override fun isRegisterEventBus(): Boolean = true
    /**
     * Only the first picked image is used, and only when it is compressed; otherwise the slot
     * keeps its previous path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && Activity.RESULT_OK == resultCode) {
            val images = PictureSelector.obtainMultipleResult(data)
            when (requestCode) {
                2 -> {//正面
                    if (images[0].isCompressed) {
                        imagepositive = images[0].compressPath
                        CommonTool.loadImage(this, images[0].compressPath, findViewById<ImageView>(R.id.signinorderone_id_card_positive))
                    }
                }
                909 -> {//负面
                    if (images[0].isCompressed) {
                        imageNegative = images[0].compressPath
                        // The back preview loads the original path while the compressed path is
                        // what gets stored and uploaded.
                        CommonTool.loadImage(this, images[0].path, findViewById<ImageView>(R.id.signinorderone_id_card_negative))
                    }
                }
            }
        }
    }

    /**
     * Only reply type 3 is acted on; every other type is ignored.
     */
    override fun onSuccess(type: Int, bean: String) {
        if (type == 3) {
            val intent = Intent(this@SigninOrderOneActivity, ContractActivity::class.java)
            intent.putExtra("releaseId", houseentity!!.id)
            intent.putExtra("type", 6)
            startActivity(intent)
        }
    }
    /**
     * Request body for the order submission. okSigning fills every field except picture, which
     * allSuccess sets after the upload; version is a fixed string.
     */
    class SigninOrderRequest {
        var deposit: String? = null
        var duration: String? = null
        var firstTypeId: String? = null
        var gender: String? = null
        var identityCard: String? = null
        var monthQuantity: String? = null
        var name: String? = null
        var paymentMethod: String? = null
        var picture:String?=null
        var releaseId: String? = null
        var rental: String? = null
        var sellerId: String? = null
        var serviceCharge: String? = null
        var telephone: String? = null
        var tenancyStart: String? = null
        var version="200629.1"
    }
    /**
     * The contract screen's confirmation event is the only path that checks the contract box; a
     * closed-order event finishes this screen.
     */
    override fun receiveEvent(event: EventMessage<*>) {
        super.receiveEvent(event)
        when(event.code){
            EventCode.EVENT_CONFIRMATION_CONTRACT ->{
              findViewById<CheckBox>(R.id.two_contract_checkbox).isChecked=true
            }
            EventCode.HOUSE_ORDER_IS_CLOSED->{
                finish()
            }
        }
    }
    /**
     * One instance is reused across submit attempts, and each attempt overwrites its fields.
     */
    private var signinOrder = SigninOrderRequest()
     /***
      * 检测用户输入信息，
      */
    private fun okSigning() {
        map.clear()
        var name=findViewById<XEditText>(R.id.signinorderone_name_ed)!!.text!!.toString()
        // "1" when the male button is checked, "0" for anything else, including neither being
        // checked.
        val gender=if(findViewById<RadioButton>(R.id.rb_man)!!.isChecked) "1" else "0"
        var phone=CommonTool.TextGotoSpace(findViewById<XEditText>(R.id.signinorderone_phone)!!)
        var id_card=findViewById<XEditText>(R.id.signinorderone_id)!!.text!!.toString()
        // The phone is checked as a number with the +86 prefix and region 86, but the request
        // stores it without the prefix.
        val ok = CommonTool.isPhoneNumberValid("+86$phone", "86")
        // The checks run in screen order and stop at the first failure, showing one toast per
        // attempt.
        if (name.isEmpty()) {
            ToastBlack.showText(BaseKTApplication.sApplication, "请输入姓名", false)
            return
        }else if (!ok) {
            ToastBlack.showText(BaseKTApplication.sApplication, "请输入正确的手机号码", false)
            return
        } else if (id_card.length!=18) {
            ToastBlack.showText(BaseKTApplication.sApplication, "请输入正确的证件号码", false)
            return
        } else if (imagepositive.isEmpty()) {
            ToastBlack.showText(BaseKTApplication.sApplication, "请上传身份证正面", false)
            return
        } else if (imageNegative.isEmpty()) {
            ToastBlack.showText(BaseKTApplication.sApplication, "请上传身份证背面", false)
            return
        }else if (findViewById<TextView>(R.id.two_lease_period_te).text.toString().isEmpty()) {
            ToastBlack.showText(BaseKTApplication.sApplication, "请选择入住日期", false)
            return
        }else if (findViewById<EditText>(R.id.two_payment_method_te).text.toString().isEmpty()) {
            ToastBlack.showText(BaseKTApplication.sApplication, "请填写签约月数", false)
            return
        }else if (!findViewById<CheckBox>(R.id.two_contract_checkbox).isChecked) {
            ToastBlack.showText(BaseKTApplication.sApplication, "请阅读合同后点击确认", false)
            return
        }
        // The loading dialog started here is stopped in allSuccess or onDestroy.
        DialogHelper.startLoadingDialog()
        signinOrder.duration = findViewById<TextView>(R.id.two_lease_period_te).text.toString()
        signinOrder.tenancyStart= findViewById<TextView>(R.id.two_lease_period_te).text.toString()
        signinOrder.monthQuantity = findViewById<EditText>(R.id.two_payment_method_te).text.toString()
        signinOrder.paymentMethod = paymentMethod
        signinOrder.rental = rental
        signinOrder.serviceCharge = serviceCharge
        // The listing fields are copied only when houseentity is set.
        houseentity?.apply {
            signinOrder.deposit = houseentity!!.deposit
            signinOrder.firstTypeId = houseentity!!.firsttypeId
            signinOrder.sellerId = houseentity!!.sellerId
            signinOrder.releaseId = houseentity!!.id
        }
        signinOrder.name = name
        signinOrder.gender = gender
        signinOrder.telephone = phone
        signinOrder.identityCard = id_card
        // The order is sent only after the uploads finish, through allSuccess.
        rxUpDetailsImag()
    }

    private fun initDialog() {
        Adapter = object : BaseQuickAdapter<PayMethodEntity, BaseViewHolder>(R.layout.item_paymethod, payMethodEntities) {
            override fun convert(helper: BaseViewHolder, bean: PayMethodEntity) {
                // The price suffix depends on list position: 0 per month, 1 per quarter, 2 per
                // half year, 3 per year, and any later row per month.
                val word = when (helper.adapterPosition) {
                    0 -> "/月"
                    1 -> "/季"
                    2 -> "/半年"
                    3 -> "/年"
                    else -> "/月"
                }
                helper.setGone(R.id.item_image, true)
                helper.setText(R.id.item_price, "¥" + bean.price + word)
                        .setText(R.id.item_description, bean.description)
                        .setText(R.id.item_name, bean.name)
                // The check icon mirrors isSelected, which the item-click handler keeps to a
                // single row.
                if (bean.isSelected) helper.setImageResource(R.id.item_image, R.drawable.icon_check_s) else helper.setImageResource(R.id.item_image, R.drawable.icon_check_n)
            }
        }
        // Both buttons route back to this activity's onClick, which dismisses the dialog and reads
        // the selection.
        builder = TTSHDialog.Builder(this)
                .widthDimenRes(750)
                .heightDimenRes(658)
                .touchCancelable(true)
                .anim(R.style.dialogBottomAnimation)
                .dialogStyle(R.style.NormalDialog)
                .gravity(Gravity.BOTTOM)
                .view(R.layout.dialog_pay_method)
                .addViewOnclick(R.id.dialog_ok, this)
                .addViewOnclick(R.id.dialog_cancel, this)
                .addAdapter(R.id.recycler, Adapter)
                .builder()
        // Selecting a new row clears every row and marks the tapped one, so with row 0 selected,
        // tapping row 2 leaves only row 2 marked. Tapping an already selected row keeps it
        // selected, and the whole list is redrawn either way.
        Adapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as PayMethodEntity
            if (!bean.isSelected) {
                val size = adapter.data.size
                for (i in 0..size - 1) {
                    (adapter.data[i] as PayMethodEntity).isSelected = false
                }
                (adapter.data[position] as PayMethodEntity).isSelected = true
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Stops a loading dialog still showing from okSigning so it does not outlive the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        DialogHelper.stopLoadingDialog()
    }

}
