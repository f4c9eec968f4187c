/*
 * Provides the screen for creating (type 1) or editing (type 2) an event post, with a form, a
 * picture strip, a cost type and a three-row refund rule list. initView reads the mode and an
 * optional serialized entity from the intent. If extras exist, it asks the presenter for details,
 * which come back through onSuccess code 10 and are loaded into the form by initData; in create
 * mode, initData instead restores a draft kept under the ueseid key. Publishing validates the
 * form, fills map and uploads pictures through UploadUtil: each success callback appends a URL to
 * listData, and allSuccess joins the URLs into photoList before calling Postevent. The server
 * reply arrives as onSuccess code 5, which clears the draft, broadcasts an event and closes the
 * screen. Leaving a non-empty new form goes through draftBox, which hands a DynamicDraft to
 * initDialog.
 */
package com.lm.sgb.ui.main.fragment.home.lifecircle

import android.Manifest
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldevio.recyclerwheelpicker.HouseDateWheelPicker
import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.framework.utils.UploadUtil
import com.framework.utils.imag.SelectImage
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.entity.HottestActivityEntity
import com.lm.sgb.mvp.contract.LifeCircleContract
import com.lm.sgb.mvp.presenter.LifeCirclePresenter
import com.lm.sgb.ui.activity.mine.PlatformIntroductionActivity
import com.lm.sgb.ui.release.housing.housinglocation.HousingLocationActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.recyclerview.GridImageAdapter
import com.lm.sgb.widget.recyclerview.WrapContentLinearLayoutManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.xw.repo.XEditText

import java.util.Calendar
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_post_event.*

import pub.devrel.easypermissions.EasyPermissions

import sgb.lm.com.commonlib.base.BaseMvpActivity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

/**
 * Acts as the presenter's view, as the listener for the date wheel picker and as the callback for
 * picture uploads.
 */
class PostEventActivity : BaseMvpActivity<LifeCirclePresenter>(), LifeCircleContract.View,
    HouseDateWheelPicker.OnPickerListener, UploadUtil.UpServerCallback {
    /**
     * Refund rule list with three rows; its TextWatchers write typed values back into the row
     * objects, so adapter.data is what publishing validates and serializes.
     */
    private var adapter: BaseQuickAdapter<HottestActivityEntity.RefundRuleItemList, BaseViewHolder>? =
        null
    /**
     * Grid of selected LocalMedia, capped at 6 in initView; its list feeds uploads, drafts and the
     * draft-trigger check.
     */
    private var releaseUpAdapter: GridImageAdapter? = null
    /**
     * URLs collected from upload success callbacks; cleared before every publish attempt and
     * joined by getString.
     */
    private var listData: MutableList<String>? = mutableListOf()
    /**
     * Request parameters for Postevent; the instance lives for the whole screen, so keys such as
     * activityId persist across publish attempts.
     */
    private var map = HashMap<String, String>()
    /**
     * Overwritten from the "type" intent extra; anything other than 1 locks the cost type, refund
     * rows and disclaimer, and skips drafts.
     */
    private var type = 1//1新建 2编辑
    /**
     * Both times are set together by onPickResult, or by initData from the entity or draft;
     * publishing requires both to be non-empty.
     */
    private var signingStartTime = ""
    private var signingEndTime = ""
    private var item: HottestActivityEntity = HottestActivityEntity()
    /**
     * Per-user key under which the draft is read, handed to initDialog and removed after a
     * successful publish.
     */
    private var ueseid = MyApplication.getPrefsHelper().getUeseInfo()!!.appuserId + "PostEventActivity"
    /**
     * Cost type: 1 free, 2 deposit, 3 full payment. It starts at free and is written by setcb.
     */
    private var position = 1
    val prefsHelper = MyApplication.getPrefsHelper()

    /**
     * 经纬度 12.123456789,22.123456789
     */
    private var latitudeLongitude = ""

    /**经度*/
    private var longitude = ""

    /**纬度*/
    private var latitude = ""

    /**区域代码*/
    private var codeArea = ""

    /**区域名称*/
    private var nameArea = ""

    /**
     * Only the first back-key event (repeatCount 0) is routed to draftBox and its result is
     * returned; repeats and other keys use the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            return draftBox()
        }
        return super.onKeyDown(keyCode, event)
    }

    /** 返回时判断是否保存草稿 */
    fun draftBox(): Boolean {
        //判断草稿箱
        if (type == 1) {
            // In create mode, the form is saved as a draft if any of these
            // CommonTool.viewtextEmpty checks holds or at least one picture is in the grid;
            // otherwise the screen just closes.
            if (CommonTool.viewtextEmpty(release_product_name_ed)
                ||
                CommonTool.viewtextEmpty(release_price_ed)
                ||
                CommonTool.viewtextEmpty(release_range_ed)
                ||
                CommonTool.viewtextEmpty(Activity_time_te)
                ||
                CommonTool.viewtextEmpty(Assembly_time_right)
                ||
                CommonTool.viewtextEmpty(Number_people)
                ||
                CommonTool.viewtextEmpty(Activities)
                ||
                CommonTool.viewtextEmpty(housing_area)
                ||
                releaseUpAdapter?.list!!.size > 0
            ) {
                // Hides the keyboard before the draft dialog appears, then copies every form
                // value, the picked times, the cost type and the location into item.
                hideSoftInput()
                item.title = release_product_name_ed.text.toString()
                item.departurePlace = release_price_ed.text.toString()
                item.destination = release_range_ed.text.toString()
                item.holdingTime = Activity_time_te.text.toString()
                item.assembleTime = Assembly_time_right.text.toString()
                item.personNumber = Number_people.text.toString()
                item.description = Activities.text.toString()
                item.startTime = signingStartTime
                item.endTime = signingEndTime
                item.costType = position
                item.longitudeStr = longitude
                item.latitudeStr = latitude
                item.nameArea = nameArea
                item.codeArea = codeArea
                // The single amount field is stored as deposit for type 2 or as allExpenses for
                // type 3; the free type stores neither.
                if (position == 2)
                    item.deposit = housing_area.text.toString()
                if (position == 3)
                    item.allExpenses = housing_area.text.toString()
                // The draft pairs item with the current picture list. This branch returns false
                // and leaves closing to the dialog, while the other branches finish and return
                // true.
                initDialog(ueseid, DynamicDraft(item, releaseUpAdapter!!.list!!))
                return false
            } else {
                finish()
                return true
            }
        } else {
            finish()
            return true
        }
    }

    override fun setTitle(): String {
        return ""
    }

    /**
     * Intentionally does nothing; publishing opens the loading dialog itself with
     * DialogHelper.startLoadingDialog.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
        DialogHelper.stopLoadingDialog()
    }

    override fun enableSwipeBack(): Boolean {
        //不能左滑
        return false
    }

    /**
     * Only closes the loading dialog, so the form and map stay as they were and the user can tap
     * publish again.
     */
    override fun onError(throwable: Throwable?) {
        DialogHelper.stopLoadingDialog()
    }

    /**
     * Code 5 is the publish reply and code 10 is the detail reply to the tbActivityget call made
     * in initView; any other code is ignored.
     */
    override fun onSuccess(type: Int?, bean: String?) {
        when (type) {
            5 -> {
                // Drops the stored draft, so the next new post does not restore content that has
                // already been published.
                Removedraft(ueseid)
                ToastBlack.showText(BaseKTApplication.getSApplication(), "发布成功", true)
                // Tells other screens through EventBus that a post was published, passing 1 with
                // EventCode.SUCCESSFULLY_POSTED.
                EventBusTool.post(EventMessage(EventCode.SUCCESSFULLY_POSTED, 1))
                finish()
            }
            10 -> {
                // Replaces the intent's entity with the server copy and reruns initData, which in
                // edit mode refills every field from it.
                item = GsonTool.getObjectByJson(bean, HottestActivityEntity::class.java) as HottestActivityEntity
                initData()
            }
        }
    }

    override fun layout(): Int {
        return R.layout.activity_post_event
    }

    override fun initView() {
        super.initView()
        mPresenter = LifeCirclePresenter()
        mPresenter?.attachView(this)
        // Defaults to 1 (create) when the extra is absent, because the current field value is used
        // as the fallback.
        type = intent.getIntExtra("type", type)
        // When any extras exist, the optional "bundle" entity is read and details are requested by
        // its activityId; the answer comes back as onSuccess code 10.
        if (intent.extras != null) {
            if (intent.extras?.getSerializable("bundle") != null) {
                item = intent.extras?.getSerializable("bundle") as HottestActivityEntity
            }
            //获取活动详情
            mPresenter?.tbActivityget(item?.activityId)
        }
        toolBar?.setTitle(if (type == 1) "发布活动" else "编辑活动")
        // new_relea_ll is visible only when creating; editing hides it.
        new_relea_ll.visibility = if (type == 1) View.VISIBLE else View.GONE
        te_upload_image.text = "上传图片"
        te_upload_image.setCompoundDrawables(null, null, null, null)
        te_upload_image.paint.isFakeBoldText = true
        activities.text = CommonTool.setRedText(activities.text.toString())
        Number_of_people.text = CommonTool.setRedText(Number_of_people.text.toString())
        Assembly_time.text = CommonTool.setRedText(Assembly_time.text.toString())
        Activity_time.text = CommonTool.setRedText(Activity_time.text.toString())
        destination.text = CommonTool.setRedText(destination.text.toString())
        Departure.text = CommonTool.setRedText(Departure.text.toString())
        Event_title.text = CommonTool.setRedText(Event_title.text.toString())
        Cost_setting.text = CommonTool.setRedText(Cost_setting.text.toString())
        // Lays the picture strip out horizontally, with the selection limit set to 6 below.
        release_up_rv.layoutManager = WrapContentLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        releaseUpAdapter =
            GridImageAdapter(this, object : GridImageAdapter.onAddPicClickListener {
                override fun onAddPicClick() {
                    SelectImage.getSelectImage()
                        .UpImag(this@PostEventActivity, 6, 2, releaseUpAdapter?.list)
                }
            })
        releaseUpAdapter?.list = mutableListOf()
        releaseUpAdapter?.setSelectMax(6)
        release_up_rv.adapter = releaseUpAdapter
        //ScrollView中嵌套EditText导致无法上下滚动
        Activities.setOnTouchListener(View.OnTouchListener { view, event ->
            if (view.id == R.id.Activities) {
                if (canVerticalScroll(Activities)) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    if (MotionEvent.ACTION_UP == event.action) {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            false
        })
        CheckNetwork(0)
        // Rows are labelled by position: row 0 gives a full refund, row 1 asks for a percentage
        // and row 2 gives no refund.
        adapter = object : BaseQuickAdapter<HottestActivityEntity.RefundRuleItemList, BaseViewHolder>(
            R.layout.adapter_item_posteven,
            getListRuleItemAda()
        ) {
            override fun convert(helper: BaseViewHolder, item: HottestActivityEntity.RefundRuleItemList) {
                val str = when (helper.adapterPosition) {
                    0 -> "可全额退款。"
                    1 -> "退所付费用的(%):"
                    2 -> "不退款。"
                    else -> ""
                }
                // The number shown is the position plus one; for example, position 1 gives
                // "2.活动前(天数):". setGone shows the percent field only on row 1.
                helper.setText(R.id.title, "${helper.adapterPosition + 1}.活动前(天数):")
                    .setText(R.id.title2, str)
                    .setText(R.id.mbeforeDays, item.beforeDays)
                    .setText(R.id.mpercent, item.percent)
                    .setGone(R.id.mpercent, helper.adapterPosition == 1)
                val beforeDays = helper.getView<XEditText>(R.id.mbeforeDays)
                val percent = helper.getView<XEditText>(R.id.mpercent)
                // The day and percent fields are editable only when creating; in edit mode the
                // server's rules are shown read-only.
                beforeDays.isEnabled = type == 1
                percent.isEnabled = type == 1
                //天数
                helper.getView<XEditText>(R.id.mbeforeDays).addTextChangedListener(
                    object :
                        TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) {
                        }

                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        }

                        override fun afterTextChanged(s: Editable) {
                            val value = s.toString()
                            item.beforeDays = value
                        }
                    })
                //百分比
                helper.getView<XEditText>(R.id.mpercent).addTextChangedListener(
                    object :
                        TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) {
                        }

                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        }

                        override fun afterTextChanged(s: Editable) {
                            val value = s.toString()
                            item.percent = value
                        }
                    })
            }
        }
        CommonTool.setRv(this, ry_base, adapter!!)
        setcb(position)
    }


    /**
     * Builds the three default refund rows: empty strings in the first two arguments and "1", "2",
     * "3" as the third. Edit mode replaces them with the server's list.
     */
    fun getListRuleItemAda(): MutableList<HottestActivityEntity.RefundRuleItemList> {
        val list = mutableListOf<HottestActivityEntity.RefundRuleItemList>()
        list.add(
            HottestActivityEntity.RefundRuleItemList(
                "", "", "1"
            )
        )
        list.add(
            HottestActivityEntity.RefundRuleItemList(
                "", "", "2"
            )
        )
        list.add(
            HottestActivityEntity.RefundRuleItemList(
                "", "", "3"
            )
        )
        return list
    }


    /**
     * Reports whether the EditText has content to scroll. Example: layout height 500, view height
     * 300 and padding 20+20 give an extent of 260 and a difference of 240; with scrollY 0, 0 < 239
     * holds, so the result is true. It is false only when the content height equals the visible
     * height exactly.
     */
    private fun canVerticalScroll(editText: EditText): Boolean {
        //滚动的距离
        val scrollY = editText.scrollY
        //控件内容的总高度
        val scrollRange = editText.layout.height
        //控件实际显示的高度
        val scrollExtent =
            editText.height - editText.compoundPaddingTop - editText.compoundPaddingBottom
        //控件内容总高度与实际显示高度的差值
        val scrollDifference = scrollRange - scrollExtent
        return if (scrollDifference == 0) {
            false
        } else scrollY > 0 || scrollY < scrollDifference - 1
    }


    /**
     * Also called again from onSuccess after details arrive. Edit mode fills the form from item;
     * create mode restores the stored draft, if there is one.
     */
    override fun initData() {
        super.initData()
        if (type == 2) {
            if (item == null || item == null)
                return
            item?.let {
                // Keeps activityId in map, so an edit submission identifies the activity being
                // changed.
                map["activityId"] = it.activityId
                // Stored as "latitude,longitude", the same order that onActivityResult splits and
                // that is sent back to the location picker.
                latitudeLongitude = "${it.latitudeStr},${it.longitudeStr}"
                longitude = CommonTool.stringEmpty(it.longitudeStr)
                latitude = CommonTool.stringEmpty(it.latitudeStr)
                nameArea = CommonTool.stringEmpty(it.nameArea)
                codeArea = CommonTool.stringEmpty(it.codeArea)
                signingStartTime = CommonTool.stringEmpty(it.startTime)
                signingEndTime = CommonTool.stringEmpty(it.endTime)
                release_product_name_ed.setText(it.title)
                release_price_ed.text = it.departurePlace
                release_range_ed.setText(it.destination)
                Activity_time_te.text = it.holdingTime
                Assembly_time_right.text = it.assembleTime
                Number_people.setText(it.personNumber)
                Activities.setText(it.description)
                // Replaces the holdingTime text set above with the "start  至  end" format that
                // onPickResult also uses.
                Activity_time_te.text = "${signingStartTime}  至  ${signingEndTime}"
                Tips.visibility = View.VISIBLE
                setcb(it.costType)
                // Shows deposit if it is non-empty, otherwise allExpenses, and then locks the
                // field so the amount can't be edited.
                val value = if (TextUtils.isEmpty(it.deposit)) {
                    it.allExpenses
                } else {
                    it.deposit
                }
                housing_area.setText(value)
                housing_area.isEnabled = false
                // The comma-separated photoList URLs become LocalMedia entries that replace the
                // grid's list.
                if (!TextUtils.isEmpty(it.photoList)) {
                    val listAll = it.photoList.split(",")
                    val list = mutableListOf<LocalMedia>()
                    for (path in listAll) {
                        list.add(LocalMedia(path, 0, 0, ""))
                    }
                    if (releaseUpAdapter != null)
                        releaseUpAdapter!!.list = list
                }

                // The server's refund rules replace the three default rows built by
                // getListRuleItemAda.
                if (it.refundRuleItemList!=null&&adapter!=null){
                    adapter!!.setNewData(it.refundRuleItemList)
                }

            }
        } else {
            //草稿箱
            if (TextUtils.isEmpty(getdraft(ueseid)))
                // Without a stored draft, the new form stays blank.
                return
            val draft = GsonTool.getObjectByJson(getdraft(ueseid), DynamicDraft::class.java) as DynamicDraft
            draft.Entity?.let {
                //草稿箱
                release_product_name_ed.setText(it.title)
                release_price_ed.text = it.departurePlace
                release_range_ed.setText(it.destination)
                Activity_time_te.text = it.holdingTime
                Assembly_time_right.text = it.assembleTime
                Number_people.setText(it.personNumber)
                Activities.setText(it.description)
                signingStartTime = it.startTime
                signingEndTime = it.endTime
                // Restores the cost type before setcb, so the matching checkbox is ticked and the
                // amount field goes to deposit or allExpenses.
                position = it.costType
                longitude = it.longitudeStr
                latitude = it.latitudeStr
                nameArea = it.nameArea
                codeArea = it.codeArea
                setcb(position)
                if (position == 2) housing_area.setText(it.deposit)
                if (position == 3) housing_area.setText(it.allExpenses)
            }
            // Restores the pictures picked before the draft was made.
            draft.list?.let {
                if (releaseUpAdapter != null)
                    releaseUpAdapter!!.list = it
            }
        }
    }

    /**上传图片*/
    fun uploadImage() {
        // With pictures, UploadUtil uploads them and reports back through success and allSuccess;
        // without any, the map is submitted at once, with photoList already removed.
        if (releaseUpAdapter!!.list.size > 0)
            UploadUtil.uploadListImage(this, releaseUpAdapter!!.list.toTypedArray(), this)
        else {
            //无图片时直接提交参数
            mPresenter?.Postevent(type, map)
        }
    }

    override fun initListener() {
        super.initListener()
        //左上角返回键
        toolBar?.setLeftClickListener {
            // The toolbar back arrow follows the same draft logic as the hardware back key.
            draftBox()
        }
        //点击发布按钮
        release_upload_tv.setOnClickListener {
            // Checks run in form order, and the first failure shows a toast and aborts the click.
            if (TextUtils.isEmpty(release_product_name_ed.text.toString())) {
                ToastBlack.showText(BaseKTApplication.getSApplication(), "请填写标题", false)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(release_price_ed.text.toString())) {
                ToastBlack.showText(BaseKTApplication.getSApplication(), "请填写出发地", false)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(release_range_ed.text.toString())) {
                ToastBlack.showText(BaseKTApplication.getSApplication(), "请填写目的地", false)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(signingStartTime) || TextUtils.isEmpty(signingEndTime)) {
                ToastBlack.showText(BaseKTApplication.getSApplication(), "请选择起始时间", false)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(Assembly_time_right.text.toString())) {
                ToastBlack.showText(BaseKTApplication.getSApplication(), "请选择集合时间", false)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(Number_people.text.toString())) {
                ToastBlack.showText(BaseKTApplication.getSApplication(), "请填写活动人数", false)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(Activities.text.toString())) {
                ToastBlack.showText(BaseKTApplication.getSApplication(), "请填写活动内容", false)
                return@setOnClickListener
            }
            if (!free_cb.isChecked&&!Deposit_cb.isChecked&&!All_fees_cb.isChecked) {
                ToastBlack.showText(BaseKTApplication.getSApplication(), "请选择费用类型", false)
                return@setOnClickListener
            }
            // Amount is visible only for cost types 2 and 3 (see setcb), so a free event needs no
            // amount.
            if (Amount.visibility==View.VISIBLE){
                if (TextUtils.isEmpty(housing_area.text.toString())) {
                    ToastBlack.showText(BaseKTApplication.getSApplication(), "请填写费用", false)
                    return@setOnClickListener
                }
            }
            // The disclaimer must be confirmed only when creating.
            if (type == 1&&!Explanation.isChecked){
                ToastBlack.showText(BaseKTApplication.getSApplication(), "请确认活动免责声明", false)
                return@setOnClickListener
            }

            // For paid types, every row needs a day count and row 1 also needs a percentage; the
            // rows are then sent as JSON under refundRuleItemListStr.
            if (position!=1){
                for ((index, dat) in adapter!!.data.withIndex()){
                    if (TextUtils.isEmpty(dat.beforeDays)){
                        ToastBlack.showText(BaseKTApplication.getSApplication(), "请填写活动前天数", false)
                        return@setOnClickListener
                    }

                    if (index == 1 && TextUtils.isEmpty(dat.percent)){
                        ToastBlack.showText(BaseKTApplication.getSApplication(), "请填写退所付费用的百分比", false)
                        return@setOnClickListener
                    }
                }
                map["refundRuleItemListStr"]= GsonTool.toJsonStr(adapter!!.data)
            }
            // The loading dialog stays open until hideLoading or onError closes it.
            DialogHelper.startLoadingDialog()
            map["title"] = release_product_name_ed.text.toString()
            map["departurePlace"] = release_price_ed.text.toString()
            map["destination"] = release_range_ed.text.toString()
            map["startTime"] = signingStartTime
            map["endTime"] = signingEndTime
            map["assembleTime"] = Assembly_time_right.text.toString()
            map["personNumber"] = Number_people.text.toString()
            map["description"] = Activities.text.toString()
            map["costType"] = position.toString()
            map["longitude"] = longitude
            map["latitude"] = latitude
            map["nameArea"] = nameArea
            map["codeArea"] = codeArea
            if (position == 2)
                map["deposit"] = housing_area.text.toString()
            if (position == 3)
                map["allExpenses"] = housing_area.text.toString()
            // Resets the collected URLs and removes the old photoList, so a retry uploads afresh
            // instead of reusing earlier results.
            listData?.clear()
            map.remove("photoList")
            uploadImage()
        }

        //点击免费
        free.setOnClickListener { if (type == 1) setcb(1) }

        //点击交定金
        Deposit.setOnClickListener {
            if (type == 1)
                setcb(2)
        }

        //点击支付全额
        All_fees.setOnClickListener { if (type == 1) setcb(3) }

        //点击免费
        free_cb.setOnClickListener { if (type == 1) setcb(1) }

        //点击交定金
        Deposit_cb.setOnClickListener { if (type == 1) setcb(2) }

        //点击支付全额
        All_fees_cb.setOnClickListener { if (type == 1) setcb(3) }
        //出发地
        release_price_ed.setOnClickListener { checkLocalPermission() }
        //集合时间
        Assembly_time_right.setOnClickListener {
            // Opens a 24-hour time picker preset to the current time; for example, 9:05 is written
            // as "09:05".
            val calendar = Calendar.getInstance()
            TimePickerDialog(
                this@PostEventActivity,
                { _, hourOfDay, minute ->
                    Assembly_time_right.text = String.format("%02d:%02d", hourOfDay, minute)
                },
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true
            ).show()
        }
        //签约时长
        Activity_time_te.setOnClickListener {
            //签约时长
            HouseDateWheelPicker.instance()
                .showAllItem(true)
                .setGravity(Gravity.BOTTOM)
                .setDayCount(365)
                .setPickerListener(this@PostEventActivity)
                .setTitle("请选择签约时长").build()
                .show(supportFragmentManager, "time")
        }

        //点击免责声明
        Explanation_te.setOnClickListener {
            // Toggles the disclaimer checkbox and sets the label colour to match the new state.
            Explanation.setChecked(!Explanation.isChecked, true)
            //点击切换颜色
            Explanation_te.setTextColor(
                resources.getColor(if (Explanation.isChecked) R.color.qzF60 else R.color.qz1E)
            )
        }


        //跳转免责声明
        statement.setOnClickListener {
            // Opens the platform introduction page with type 6 to show the disclaimer text.
            val bundle = Bundle()
            bundle.putInt("type", 6)
            CommonTool.toNextPageArgument(this@PostEventActivity, PlatformIntroductionActivity::class.java, bundle)
        }
    }


    //检查定位权限
    private fun checkLocalPermission() {
        // All three permissions must already be granted to open the location picker; otherwise
        // EasyPermissions requests them with request code 0.
        val permission = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (EasyPermissions.hasPermissions(this, *permission)) {
            val bundle = Bundle()
            // Passes the current departure text and, if known, the last "lat,long" to the picker,
            // which is started for result with 2004.
            bundle.putString("left_text", release_price_ed.text.toString())
            if (!TextUtils.isEmpty(latitudeLongitude)) {
                bundle.putString("latLong", latitudeLongitude)
            }
            CommonTool.toNextPageArgumentOnResult(
                this@PostEventActivity, HousingLocationActivity::class.java, bundle,
                2004
            )
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                this,
                "天天生活需要(定位)以下权限,请允许",
                0,
                *permission
            )
        }
    }

    /**
     * 设置选中的复选框
     * @param pos:
    1.免费
    2.交定金
    3.支付全额
     */
    fun setcb(pos: Int) {
        // position is always updated, but the boxes, colours and amount field change only if the
        // target box isn't already checked. For example, setcb(2) while free is checked unticks
        // the others, highlights Deposit and shows Amount.
        position = pos
        if (pos == 1 && !free_cb.isChecked) {
            free_cb?.setChecked(true, true)
            Deposit_cb?.setChecked(false, false)
            All_fees_cb?.setChecked(false, false)
            free.setTextColor(resources.getColor(R.color.qzF60))
            Deposit.setTextColor(resources.getColor(R.color.qz64))
            All_fees.setTextColor(resources.getColor(R.color.qz64))
            Amount.visibility = View.GONE
        }
        if (position == 2 && !Deposit_cb.isChecked) {
            free_cb?.setChecked(false, false)
            Deposit_cb?.setChecked(true, true)
            All_fees_cb?.setChecked(false, false)
            free.setTextColor(resources.getColor(R.color.qz64))
            Deposit.setTextColor(resources.getColor(R.color.qzF60))
            All_fees.setTextColor(resources.getColor(R.color.qz64))
            Amount.visibility = View.VISIBLE
        }
        if (position == 3 && !All_fees_cb.isChecked) {
            free_cb?.setChecked(false, false)
            Deposit_cb?.setChecked(false, false)
            All_fees_cb?.setChecked(true, true)
            free.setTextColor(resources.getColor(R.color.qz64))
            Deposit.setTextColor(resources.getColor(R.color.qz64))
            All_fees.setTextColor(resources.getColor(R.color.qzF60))
            Amount.visibility = View.VISIBLE
        }
    }


    override fun onPickResult(tag: String?, vararg result: String?) {
        if (tag == "time") {
            // The picker returns four parts: parts 0 and 1 form the start and parts 2 and 3 form
            // the end, each passed through CommonTool.replace.
            signingStartTime = CommonTool.replace(result[0] + result[1])
            signingEndTime = CommonTool.replace(result[2] + result[3])
            Activity_time_te.text = "$signingStartTime  至  $signingEndTime"
        }
    }

    override fun allSuccess() {
        // Runs after the uploads: the collected URLs become photoList, and then the map is
        // submitted.
        map["photoList"] = getString()
        KLog.e("---===$map")
        //提交发布数据
        mPresenter?.Postevent(type, map)
    }

    //上传服务器回调链接地址
    override fun success(picBean: Any?, position: Int) {
        // Each upload result is cast to String and appended in the order the callbacks arrive.
        listData!!.add(picBean as String)
    }

    /***拼接图片地址*/
    private fun getString(): String {
        // Joins the URLs with commas and then drops the trailing comma: ["a","b"] gives "a,b,",
        // which becomes "a,b"; an empty list gives "".
        var picStr = ""
        for (index in listData!!.indices)
            picStr += listData!![index] + ","
        if (picStr.isNotEmpty())
            picStr = picStr.substring(0, picStr.length - 1)
        return picStr
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (2 == requestCode) {
                // In edit mode new picks are added to the existing grid through setAddList; in
                // create mode they replace the list.
                val list = PictureSelector.obtainMultipleResult(data)
                if (type == 2)
                    releaseUpAdapter?.setAddList(list)
                else
                    releaseUpAdapter?.list = list
            }
            //选择位置
            if (resultCode == 2004) {
                latitudeLongitude = data.getStringExtra("latitudelongitude")!!
                val latitudelongitude = latitudeLongitude.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                if (latitudelongitude.isNotEmpty()) {
                    latitude = latitudelongitude[0]
                    longitude = latitudelongitude[1]
                }
                //用于上传到自己服务器的
                nameArea = data.extras!!.getString("userArea", "")
                codeArea = data.extras!!.getString("adcode", "")
                val release_price = data.getStringExtra("address")
                KLog.e("----nameArea" + nameArea)
                KLog.e("----codeArea" + codeArea)
                // The chosen address becomes the departure text.
                release_price_ed.text = release_price
            }
        }
    }

    /**
     * The draft unit: the form entity plus the picked pictures; it is given to initDialog and read
     * back in initData from getdraft's JSON.
     */
    class DynamicDraft(
        var Entity: HottestActivityEntity?,
        var list: List<LocalMedia>? = null
    )
}
