/*
 * Lets a merchant create a membership card, or edit an existing one when the launching intent
 * carries an openingMember value other than "0". For editing, initJetData asks the view model for
 * the card, and the VipDataSuccess observer stores it in vipdataentity and fills the form through
 * setinitViewData. On submit, the click handler validates the inputs and collects them into the
 * shared map. Picked images are uploaded through UploadUtil, whose callback adds the returned URLs
 * to map and then calls serviceOpening for a new card or modifyVipCard for an edit. Picker results
 * arrive in onActivityResult, which updates the lists that submit reads and turns off the
 * no-upload edit path.
 */
package com.lm.sgb.ui.vipcard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.framework.utils.UploadUtil
import com.framework.utils.imag.SelectImage
import com.library.flowlayout.FlowLayoutManager
import com.library.flowlayout.SpaceItemDecoration
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.nearby.SecondaryNearbyEntity
import com.lm.sgb.entity.vip.VipDataEntity
import com.lm.sgb.entity.vip.VipOfferInfo
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.ui.life.deatil.type.CashierInputFilter
import com.lm.sgb.ui.order.pay.PayResultActivity
import com.lm.sgb.ui.release.adapter.ChildAdapter
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.recyclerview.GridImageAdapter
import com.lm.sgb.widget.recyclerview.WrapContentLinearLayoutManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

import kotlinx.android.synthetic.main.activity_set_membership_card.*

import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils

class SetMembershipCardActivity : BaseJavaActivity<SetMembershipCardViewModel, SetMembershipCardRepository>() {
    /**
     * Chip adapter for the three card kinds; the selected chip index plus one becomes the cardType
     * parameter on submit.
     */
    private var mAdapter: ChildAdapter? = null
    /**
     * Horizontal picture grid capped at six entries; its listString is what reaches picturesList
     * for pictures that are not uploaded again.
     */
    private var releaseUpAdapter: GridImageAdapter? = null
    /**
     * URLs reported by the uploader in arrival order; toUploadPictures recreates it and
     * upServerCallback reads it once all uploads finish.
     */
    private var listData: MutableList<String>? = null
    /**
     * Card loaded for editing; it is null until VipDataSuccess fires, and an edit with unchanged
     * images aborts submit while it is null.
     */
    private var vipdataentity: VipDataEntity? = null
    /**
     * Charge and give rows for the activity card kind (cardType 3), serialised as
     * memberCardHandleCtivityList.
     */
    private var typeSpecAdapter: BaseQuickAdapter<VipOfferInfo, BaseViewHolder>? = null
    /**
     * Recharge offer rows, serialised as memberCardRechargeCtivityList only when the first row has
     * a charge.
     */
    private var vipOfferAdapter: BaseQuickAdapter<VipOfferInfo, BaseViewHolder>? = null
    /**
     * Files handed to the uploader: gallery picks first, then the cover from formatList, so a
     * cover, when present, is the last entry.
     */
    private var addlist: MutableList<LocalMedia>? = null
    override fun initViewModel() = SetMembershipCardViewModel(repository)
    override fun initRepository() = SetMembershipCardRepository(SetMembershipCardRemoteDataSource(serviceManager)
            , SetMembershipCardLocalDataSource(prefsHelper))

    /**
     * "0" creates a new card; any other value loads an existing card, and "1" also allows
     * submitting without uploading anything.
     */
    private var type = "0"
    /**
     * Stays true until a picker returns RESULT_OK with data; while true, a type "1" submit skips
     * the upload.
     */
    private var isModifyimag = true

    override fun initJetView() {
        super.initJetView()
        setStatusBarColor(tool_bar,true)
        if (intent.extras != null) {
            type = intent.extras!!.getString("openingMember", "0")
        }
        // Chips wrap across lines through FlowLayoutManager, with 5pt spacing converted to pixels.
        set_vip_type_rv.layoutManager = FlowLayoutManager()
        set_vip_type_rv.addItemDecoration(SpaceItemDecoration(DensityUtils.pt2px(this, 5f)))
        mAdapter = ChildAdapter(R.layout.item_nearby_view, typeListData)
        set_vip_type_rv.adapter = mAdapter
        mAdapter?.setmBooleanArray(typeListData.size)
        setfilter()
        set_vip_type_specification_rv.layoutManager = LinearLayoutManager(this)
        // Each row shows charge and give in two EditTexts; row 0's icon gets the add drawable,
        // matching initJetListener, where row 0's icon adds a row and other icons remove theirs.
        typeSpecAdapter = object : BaseQuickAdapter<VipOfferInfo, BaseViewHolder>(R.layout.item_vipoffer, newHousingInfo()) {
            override fun convert(helper: BaseViewHolder, item: VipOfferInfo) {
                helper.addOnClickListener(R.id.vipoffer_imag)
                        .setText(R.id.housing_name, item.charge)
                        .setText(R.id.housing_price, item.give)
                if (helper.adapterPosition == 0) {
                    helper.setBackgroundRes(R.id.vipoffer_imag, R.drawable.appointment_add)
                }
                // The watchers write trimmed text back into the row's VipOfferInfo by holder
                // position, for example " 100 " is stored as "100", so the adapter data serialised
                // on submit matches what was typed.
                helper.getView<EditText>(R.id.housing_name).addTextChangedListener(onTextWatcher(1, helper))
                helper.getView<EditText>(R.id.housing_price).addTextChangedListener(onTextWatcher(2, helper))
                helper.getView<EditText>(R.id.housing_name).filters = filters
                helper.getView<EditText>(R.id.housing_price).filters = filters
            }

            private fun onTextWatcher(type: Int, helper: BaseViewHolder): TextWatcher {
                return object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

                    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                    override fun afterTextChanged(editable: Editable) {
                        //是第一个输入框
                        if (type == 1) {
                            data[helper.position].charge = editable.toString().trim { it <= ' ' }
                        } else if (type == 2) {
                            //是第二个输入框
                            data[helper.position].give = editable.toString().trim { it <= ' ' }
                        }
                    }
                }
            }
        }
        set_vip_type_specification_rv.adapter = typeSpecAdapter
        set_vip_offer.layoutManager = LinearLayoutManager(this)
        // Built the same way as typeSpecAdapter, but its rows feed the recharge offer list instead
        // of the activity list.
        vipOfferAdapter = object : BaseQuickAdapter<VipOfferInfo, BaseViewHolder>(R.layout.item_vipoffer, newHousingInfo()) {
            override fun convert(helper: BaseViewHolder, item: VipOfferInfo) {
                helper.addOnClickListener(R.id.vipoffer_imag)
                        .setText(R.id.housing_name, item.charge)
                        .setText(R.id.housing_price, item.give)
                if (helper.adapterPosition == 0) {
                    helper.setBackgroundRes(R.id.vipoffer_imag, R.drawable.appointment_add)
                }
                helper.getView<EditText>(R.id.housing_name).addTextChangedListener(onTextWatcher(1, helper))
                helper.getView<EditText>(R.id.housing_price).addTextChangedListener(onTextWatcher(2, helper))
                helper.getView<EditText>(R.id.housing_name).filters = filters
                helper.getView<EditText>(R.id.housing_price).filters = filters
            }

            private fun onTextWatcher(type: Int, helper: BaseViewHolder): TextWatcher {
                return object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

                    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                    override fun afterTextChanged(editable: Editable) {
                        //是第一个输入框
                        if (type == 1) {
                            data[helper.position].charge = editable.toString().trim { it <= ' ' }
                        } else if (type == 2) {
                            //是第二个输入框
                            data[helper.position].give = editable.toString().trim { it <= ' ' }
                        }
                    }
                }
            }
        }
        set_vip_offer?.adapter = vipOfferAdapter

        // The add cell opens the picker for up to 6 images and passes the current selectList.
        releaseUpAdapter = GridImageAdapter(this, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                SelectImage.getSelectImage().UpImag(6, this@SetMembershipCardActivity, selectList)
            }
        })

        // For a new card the grid starts empty; when editing, setinitViewData later replaces its
        // contents with the stored pictures.
        releaseUpAdapter!!.setList(selectList)
        releaseUpAdapter!!.setSelectMax(6)
        release_up_rv.layoutManager = WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        release_up_rv.adapter = releaseUpAdapter
    }

    /**
     * Compressed path of the chosen cover; it is set in onActivityResult and used only for the
     * preview.
     */
    private var bg_imag: String = ""
    /**
     * 商家选择的本地图片List
     */
    private var selectList: List<LocalMedia> = ArrayList()
    /**
     * Stored picture URLs of the card being edited, wrapped as LocalMedia so onActivityResult can
     * place them ahead of new picks.
     */
    private val selectListlisgu = ArrayList<LocalMedia>()
    /**
     * 用户选择的图片
     */
    private var formatList: List<LocalMedia> = ArrayList()
    private val mediaData = LocalMedia()
    /**
     * Returns a list with one blank row; it serves as each offer list's initial data and as the
     * row appended by the add icon.
     */
    private fun newHousingInfo(): List<VipOfferInfo> {
        val sampleDataList: MutableList<VipOfferInfo> = ArrayList()
        sampleDataList.add(VipOfferInfo("", ""))
        return sampleDataList
    }

    /**
     * Rebuilt on every read, and the order matters: positions 0, 1 and 2 (free, paid and activity
     * handling) map to cardType 1, 2 and 3 and to the cases in positionSelect.
     */
    private val typeListData: List<SecondaryNearbyEntity>
        get() {
            val data: MutableList<SecondaryNearbyEntity> = ArrayList()
            data.add(SecondaryNearbyEntity("免费办理"))
            data.add(SecondaryNearbyEntity("缴费办理"))
            data.add(SecondaryNearbyEntity("活动办理"))
            return data
        }
    /**
     * Request parameters shared by initJetData, the submit handler and upServerCallback; only
     * initJetData clears it.
     */
    private val map = HashMap<String, String>()
    override fun initJetData() {
        super.initJetData()
        base_title.text = "设置会员卡"
        mediaData.compressPath = ""
        mediaData.path = ""
        mediaData.isCompressed = true

        // Only edit mode fetches the card, with the token placed in the map first.
        if (type != "0") {
            map.clear()
            map["token"] = BaseApp.token ?: ""

            viewModel.setVipData(map, this)
        }
    }

    override fun initJetListener() {
        super.initJetListener()
        // Checking a chip also hides the keyboard and shows the section that chip needs.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            mAdapter!!.setItemChecked(position)
            hideSoftInput()
            positionSelect(position)
        }
        // Row 0's icon appends a blank row and any other row's icon removes its own row, so these
        // clicks never remove the first row.
        typeSpecAdapter!!.setOnItemChildClickListener { quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (view.id == R.id.vipoffer_imag) {
                if (position == 0) {
                    typeSpecAdapter?.addData(newHousingInfo())
                } else {
                    quickAdapter.remove(position)
                }
            }
        }
        vipOfferAdapter!!.setOnItemChildClickListener { quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (view.id == R.id.vipoffer_imag) {
                if (position == 0) {
                    vipOfferAdapter?.addData(newHousingInfo())
                } else {
                    quickAdapter.remove(position)
                }
            }
        }
        ll_back.setOnClickListener {
            finish()
        }
        set_change_picture.setOnClickListener {
            SelectImage.getSelectImage().UpImag(this@SetMembershipCardActivity, 500, 350)
        }
        ll_back.setOnClickListener {
            finish()
        }
        // Checks run in order, and the first empty field shows a toast and ends the handler.
        bottom_ok.setOnClickListener {
            // Rebuilt on every press, so files from an earlier press are not uploaded again.
            addlist = mutableListOf()
            val trim = te_title.text.toString().trim { it <= ' ' }
            if (trim.isEmpty()) {
                ToastBlack.showText(BaseKTApplication.getSApplication(), "请输入会员卡名称", false)
                return@setOnClickListener
            }
            if (release_shipping_fee_et.text.toString().isEmpty()) {
                ToastBlack.showText(BaseKTApplication.getSApplication(), "请设定每消费10元获得积分", false)
                return@setOnClickListener
            }
            if (release_shipping_amount.text.toString().isEmpty()) {
                ToastBlack.showText(BaseKTApplication.getSApplication(), "请设定每10积分可兑换金额", false)
                return@setOnClickListener
            }
            if (vip_number.text.toString().isEmpty()) {
                ToastBlack.showText(BaseKTApplication.getSApplication(), "请设定可办理人数", false)
                return@setOnClickListener
            }
            // A new card needs at least one gallery picture; an edit can keep its stored pictures.
            if (type == "0") {
                if (selectList.isEmpty()) {
                    ToastBlack.showText(BaseKTApplication.getSApplication(), "请选择图片", false)
                    return@setOnClickListener
                }
            }
            // selectList goes in before formatList, which upServerCallback relies on when it
            // treats the last URL as the cover.
            if (selectList.isNotEmpty()) {
                addlist?.addAll(selectList)
            }
            if (formatList.isNotEmpty()) {
                addlist?.addAll(formatList)
            }
            map["title"] = trim
            map["consumeSet"] = release_shipping_fee_et.text.toString()
            map["exchangeSet"] = release_shipping_amount.text.toString()
            if (set_discount.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                map["discount"] = set_discount.text.toString()
            }
            // The chip index becomes cardType; for example, index 1 gives "2", and that value then
            // requires a price below.
            map["cardType"] = (mAdapter!!.IsAllSelPos() + 1).toString()
            map["stock"] = vip_number.text.toString()
            if (release_service_details_ed.text.toString().isNotEmpty()) {
                map["details"] = release_service_details_ed.text.toString()
            }
            if (mAdapter!!.IsAllSelPos() + 1 == 2) {
                if (vip_price.text.toString().trim { it <= ' ' }.isEmpty()) {
                    ToastBlack.showText(BaseKTApplication.getSApplication(), "请填写价格", false)
                    return@setOnClickListener
                }
                map["price"] = vip_price.text.toString().trim { it <= ' ' }
            }
            // For the activity kind, every row needs both charge and give, and one blank field in
            // any row stops the submit; the whole list is then serialised by GsonTool.
            if (mAdapter!!.IsAllSelPos() + 1 == 3) {
                for (i in typeSpecAdapter!!.data.indices) {
                    val ss = typeSpecAdapter!!.getItem(i)!!
                    if (ss.charge.isEmpty() || ss.give.isEmpty()) {
                        ToastBlack.showText(BaseKTApplication.getSApplication(), "请填写活动办理充值与赠送", false)
                        return@setOnClickListener
                    }
                }
                map["memberCardHandleCtivityList"] = GsonTool.toJsonStr(typeSpecAdapter!!.data)
            }
            // Recharge offers are optional and are sent only when the first row has a charge; the
            // other rows are serialised as they stand.
            if (vipOfferAdapter!!.data.size > 0) {
                if (!TextUtils.isEmpty(vipOfferAdapter!!.data[0].charge)) {
                    map["memberCardRechargeCtivityList"] = GsonTool.toJsonStr(vipOfferAdapter!!.data)
                }
            }
            // The dialog is stopped by the null-card return below, by upServerCallback.allSuccess,
            // or by the VipModifySuccess observer.
            DialogHelper.startLoadingDialog()
            if (type == "1") {
                // No picker result since opening, so there is no upload: the cover is the stored
                // carPic and the pictures are the adapter's string.
                if (isModifyimag) {
                    val entity = vipdataentity
                    if (entity == null) {
                        DialogHelper.stopLoadingDialog()
                        return@setOnClickListener
                    }
                    map["carPic"] = entity.carPic
                    map["picturesList"] = releaseUpAdapter!!.listString
                    viewModel.modifyVipCard(map)
                }else{
                    // New images were chosen, so they are uploaded first and modifyVipCard is
                    // called from allSuccess.
                    toUploadPictures(addlist!!)
                }
            } else {
                toUploadPictures(addlist!!)
            }
        }
    }

    /**
     * 点击切换item处理
     * @param position
     */
    private fun positionSelect(position: Int) {
        // Index 0 (free) hides both sections, 1 shows the price block and 2 shows the activity
        // rows; any other value leaves visibility unchanged.
        when (position) {
            0 -> {
                set_vip_type_ll.visibility = View.GONE
                set_vip_type_specification_rv.visibility = View.GONE
            }
            1 -> {
                set_vip_type_ll.visibility = View.VISIBLE
                set_vip_type_specification_rv.visibility = View.GONE
            }
            2 -> {
                set_vip_type_ll.visibility = View.GONE
                set_vip_type_specification_rv.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Joins listData with commas: ["a","b"] builds "a,b," and the trailing comma is cut to give
     * "a,b"; an empty list gives "".
     */
    private fun getString(): String {
        var images = ""
        for (i in listData!!.indices) {
            images = images + listData!![i] + ","
        }
        if (images.length != 0) {
            images = images.substring(0, images.length - 1)
        }
        return images
    }

    override fun observableViewModel() {
        super.observableViewModel()
        // A serviceOpening response always shows its message; on resultCode 1 it opens
        // PayResultActivity with type 17, posts REFRESH_VIPINFO and closes the screen.
        viewModel.addSuccess.observe(this, Observer {
            val result = GsonTool.getResult(it)
            ToastBlack.showText(BaseKTApplication.getSApplication(), result.message, true)
            if (result.resultCode == 1) {
                val bundle = Bundle()
                bundle.putInt("type", 17)
                CommonTool.toNextPageArgument(this@SetMembershipCardActivity, PayResultActivity::class.java, bundle)
                EventBusTool.post(EventMessage<Any>(EventCode.REFRESH_VIPINFO))
                finish()
            }
        })
        // The card is stored in the field before setinitViewData runs, because that method reads
        // the field.
        viewModel.VipDataSuccess.observe(this, Observer {
            vipdataentity = it
            setinitViewData()
        })
        // A modify response ends the loading dialog and closes the screen only on resultCode 1.
        viewModel.VipModifySuccess.observe(this, Observer {
            val result = GsonTool.getResult(it)
            ToastBlack.showText(BaseKTApplication.getSApplication(), result.message, true)
            DialogHelper.stopLoadingDialog()
            if (result.resultCode == 1) {
                finish()
            }
        })
    }
   /**
    * Gets one success call per uploaded file, then allSuccess once the whole batch is done.
    */
   private val upServerCallback: UploadUtil.UpServerCallback = object : UploadUtil.UpServerCallback {
        override fun allSuccess() {
            // Equal counts mean no cover was uploaded, so every URL is a gallery picture. For
            // example, two gallery picks plus a cover give three URLs; the counts differ, and the
            // third URL becomes carPic.
            if (listData!!.size == selectList.size) {
                map["picturesList"] = releaseUpAdapter!!.listString + getString()
            } else {
                // the last uploaded picture is the card cover
                map["carPic"] = listData!![listData!!.size - 1]
                // After removing the cover, listData holds only gallery URLs for getString.
                listData!!.removeAt(listData!!.size - 1)
                // With no new gallery picks, only the adapter's stored string is sent, minus its
                // last character.
                if (selectList.size > 0) {
                    map["picturesList"] = releaseUpAdapter!!.listString + getString()
                } else {
                    val substring = releaseUpAdapter!!.listString.substring(0, releaseUpAdapter!!.listString.length - 1)
                    map["picturesList"] = substring
                }
            }
            KLog.e("---完成-" + map.toString())
            DialogHelper.stopLoadingDialog()
            // Mode "0" creates the card and any other mode modifies it, using the parameters
            // gathered on submit plus these URLs.
            if (type == "0") {
                viewModel.serviceOpening(map)
            } else {
                viewModel.modifyVipCard(map)
            }
        }

        override fun success(picBean: Any, index: Int) {
            // URLs are appended in arrival order; the index argument is not used.
            listData!!.add(picBean as String)
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_set_membership_card
    }

    /**
     * Copies vipdataentity into the form, the chips, the picture grid and both offer lists.
     */
    private fun setinitViewData() {
        if (vipdataentity != null) {
            if (vipdataentity!!.cardType != null) {
                // cardType is one-based, so for example "3" gives index 2, which checks the
                // activity chip and shows its rows.
                positionSelect(vipdataentity!!.cardType.toInt() - 1)
                mAdapter!!.setItemChecked(vipdataentity!!.cardType.toInt() - 1)
            }
            te_title.setText(vipdataentity!!.title)
            release_service_details_ed.setText(vipdataentity!!.details)
            release_shipping_fee_et.setText(vipdataentity!!.consumeSet)
            release_shipping_amount.setText(vipdataentity!!.exchangeSet)
            vip_number.setText(vipdataentity!!.stock)
            GlideUtil.normal(this, vipdataentity!!.carPic, set_vip_image)
            set_discount.setText(vipdataentity!!.discount)
            if (vipdataentity!!.cardType == "2") {
                vip_price.setText(vipdataentity!!.price)
            }
            if (null != vipdataentity!!.picturesList) {
                // Splits on commas and drops trailing empty parts, so "a,b," becomes ["a","b"].
                val listre = vipdataentity!!.picturesList.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (i in listre.indices) {
                    val string = listre[i]
                    // Each stored URL is kept in selectListlisgu so later gallery picks can be
                    // appended after it.
                    selectListlisgu.add(LocalMedia(string ,100, 1, ""))
                }
                releaseUpAdapter!!.setList(selectListlisgu)
            }
            if (null != vipdataentity!!.tbMemberCardRechargeCtivitieList) {
                val sampleDataList: MutableList<VipOfferInfo> = ArrayList()
                for (i in 0 until vipdataentity!!.tbMemberCardRechargeCtivitieList.size) {
                    sampleDataList.add(VipOfferInfo(vipdataentity!!.tbMemberCardRechargeCtivitieList[i].charge, vipdataentity!!.tbMemberCardRechargeCtivitieList[i].give))
                }
                // Server offers replace the single blank starting row.
                vipOfferAdapter!!.setNewData(sampleDataList)
            }
            if (null != vipdataentity!!.tbMemberCardHandleCtivities) {
                val sampleDataList: MutableList<VipOfferInfo> = ArrayList()
                for (i in 0 until vipdataentity!!.tbMemberCardHandleCtivities.size) {
                    sampleDataList.add(VipOfferInfo(vipdataentity!!.tbMemberCardHandleCtivities[i].charge, vipdataentity!!.tbMemberCardHandleCtivities[i].give))
                }
                typeSpecAdapter!!.setNewData(sampleDataList)
            }
        }
    }

    /**
     * Shared by the EditTexts in both offer adapters.
     */
    val filters = arrayOf<InputFilter>(CashierInputFilter())
    /**
     * Uses its own CashierInputFilter array for the three numeric fields.
     */
    private fun setfilter() {
        val filters = arrayOf<InputFilter>(CashierInputFilter())
        release_shipping_fee_et?.filters = filters
        release_shipping_amount?.filters = filters
        set_discount?.filters = filters
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null intent returns early, leaving isModifyimag and the picked lists unchanged.
        if (data == null) {
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            //这里表示从用户图片选择器回退过来了
            isModifyimag = false
            //这里指的要显示用户选择的图片
            when (requestCode) {
                1 -> {
                    formatList = PictureSelector.obtainMultipleResult(data)
                    // Only a compressed first result updates the preview, but formatList is kept
                    // either way and is uploaded on submit.
                    if (formatList[0].isCompressed) {
                        bg_imag = formatList[0].compressPath
                        GlideUtil.Fillet(this, bg_imag, set_vip_image)
                    }
                }
                2 -> {
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data)
                    // For a new card the picks replace the grid. When editing, the picks are shown
                    // alone if the grid is empty, otherwise after the stored pictures. selectList
                    // holds only the new picks, and those are what get uploaded.
                    if (type == "0") {
                        releaseUpAdapter!!.setList(selectList)
                    } else {
                        if (releaseUpAdapter!!.list.size == 0) {
                            releaseUpAdapter!!.setList(selectList)
                        } else {
                            val selectListfty = ArrayList<LocalMedia>()
                            selectListfty.addAll(selectListlisgu)
                            selectListfty.addAll(selectList)
                            releaseUpAdapter!!.setList(selectListfty)
                        }
                    }
                }
            }
        }
    }

    /**
     * 上传图片
     * @param data
     */
    fun toUploadPictures(data: List<LocalMedia>) {
        // Starts the upload with upServerCallback, then resets listData so the callback appends to
        // a fresh list.
        UploadUtil.uploadListImage(this, data.toTypedArray(), upServerCallback)
        listData = ArrayList()
    }
}
