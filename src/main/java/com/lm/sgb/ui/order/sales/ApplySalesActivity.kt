/*
 * Lets a user file an after-sales request for an order received as a serialized OrderTypeEntity
 * under the intent extra "data". The user picks a service mode and a reason from two wheel
 * pickers, can attach up to three images, and may type an explanation. On submit, the fields are
 * checked first. The images are then uploaded one at a time on an IO thread, and their returned
 * values are joined with commas into itemImages. Finally postApply sends everything with the first
 * order item's id. On success the screen closes and an order-refresh event is posted.
 */
package com.lm.sgb.ui.order.sales

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.soldevio.recyclerwheelpicker.SingleWheelPicker
import com.soldevio.recyclerwheelpicker.bean.Data
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker
import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.framework.utils.imag.SelectImage
import com.library.flowlayout.SpaceItemDecoration
import com.lm.sgb.R
import com.lm.sgb.app.entity.UploadpicEntity
import com.lm.sgb.entity.life.OrderTypeEntity
import com.lm.sgb.ui.main.fragment.order.OrderTypeAdapter
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.recyclerview.GridImageAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.android.synthetic.main.activity_apply_sales.*

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

import pub.devrel.easypermissions.EasyPermissions

import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity
import sgb.lm.com.commonlib.entity.PrefsHelper
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils

/**
 * Registered as the picker listener in initSalesDialog, so both wheel pickers report their choices
 * back through onPickResult.
 */
class ApplySalesActivity : BaseMVVMActivity(), WheelPicker.OnPickerListener {

    /**
     * Extends the parent container, so prefsHelper is resolved from the parent's bindings.
     */
    override val kodein: Kodein = Kodein.lazy {
        extend(parentKodein)
    }

    val prefsHelper: PrefsHelper by instance()

    /**
     * Assigned in initJetView. setRv and postApply read it, so they must not run before that.
     */
    private lateinit var orderBean: OrderTypeEntity

    /**
     * Replaced as a whole in onActivityResult. The upload chain and the preview both read whatever
     * list is current.
     */
    private var selectList: List<LocalMedia> = ArrayList()
    private lateinit var imageAdapter: GridImageAdapter

    /**
     * applyReason and applyMode are set by onPickResult. itemImages is built by the upload chain
     * and cleared on each submit.
     */
    var applyReason = ""
    var applyMode = ""
    var applyExplain = ""
    var itemImages = "" //图片

    /**
     * Index of the next image in selectList to upload. It advances once per successful upload.
     */
    private val detailsimag = AtomicInteger(0)

    override fun setLayoutId(): Int {
        return R.layout.activity_apply_sales
    }

    override fun onPickResult(tag: String?, vararg result: String) {
        // Pickers are shown under tag "1" for the mode and "2" for the reason. Any tag other than
        // "1", null included, is treated as the reason.
        if (tag.equals("1")) {
            applyMode = result[0].toString()
            findViewById<TextView>(R.id.tv_type)!!.text = result[0]
        } else {
            applyReason = result[0].toString()
            findViewById<TextView>(R.id.tv_because)!!.text = result[0]
        }
    }

    override fun initJetView() {
        setStatusBarColor(findViewById(R.id.toolBar), true, true)
        // The caller must put an OrderTypeEntity under "data". A missing or different extra makes
        // this non-null cast throw.
        orderBean = intent?.extras?.getSerializable("data") as OrderTypeEntity

        ry_add.layoutManager = GridLayoutManager(this, 3)
        ry_add.addItemDecoration(SpaceItemDecoration(DensityUtils.pt2px(this, 5f)))
        imageAdapter = GridImageAdapter(this, addListener)
        // Three images at most, the same count passed to SelectImage when opening the gallery.
        imageAdapter.setSelectMax(3)
        ry_add.adapter = imageAdapter
        imageAdapter.setList(selectList)


        setRv()
    }

    fun setRv() {
        val goodsOrderItemList = orderBean.goodsOrderItemList
        val orderTypeAdapter = OrderTypeAdapter.OrderGoodsAdapter(goodsOrderItemList)
        ry_base.layoutManager = LinearLayoutManager(this)
        ry_base.adapter = orderTypeAdapter

        // Keeps the goods list from taking focus in touch mode, so it does not grab focus from the
        // other inputs.
        ry_base.isFocusableInTouchMode = false
    }


    override fun setTitleData() {
        base_title.text = "申请售后"
        ll_back.setOnClickListener {
            finish()
        }
    }

    override fun initJetListener() {
        ll_type.setOnClickListener {
            val mode = dataList(1)
            initSalesDialog(1, mode)
        }

        ll_because.setOnClickListener {
            val becauselist = dataList(2)
            initSalesDialog(2, becauselist)
        }

        btn_save.setOnClickListener {
            if (checkNotEmpty()) {
                DialogHelper.startLoadingDialog()
                // 每次提交都从头上传图片
                detailsimag.set(0)
                // Clearing the joined values keeps a retry after a failed upload from repeating
                // values from the earlier attempt.
                itemImages = ""
                rxUpDetailsImag()
            }
        }
        imageAdapter.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View) {
                // With no images selected there is nothing to preview, so the tap is ignored.
                if (selectList.size == 0) {
                    return
                }
                PictureSelector.create(this@ApplySalesActivity)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, selectList)

            }
        })
    }

    /**
     * Type 1 returns the four service modes, and any other type returns the five reasons. The
     * chosen text, not the id, is what onPickResult stores.
     */
    fun dataList(type: Int): List<Data> {
        var datas = arrayListOf<Data>()
        if (type == 1) {
            datas.add(Data(1, "我要换货"))
            datas.add(Data(2, "我要退款"))
            datas.add(Data(3, "申请售后保修"))
            datas.add(Data(4, "申请上门服务"))
        } else {
            datas.add(Data(1, "卖家发错货"))
            datas.add(Data(2, "买错/不喜欢/不好用"))
            datas.add(Data(3, "质量问题"))
            datas.add(Data(4, "其他问题"))
            datas.add(Data(5, "假冒品牌"))

        }
        return datas
    }

    /**
     * The title depends on the type, and the first entry is preselected.
     */
    fun initSalesDialog(type: Int, codeSource: List<Data>) {
        val pickerBuilder = SingleWheelPicker.instance()
        pickerBuilder.setGravity(Gravity.BOTTOM)
                .setDefPosition(0).setTitle(if (type == 1) "请选择售后方式" else "请选择申请原因")
                .addResource(codeSource)
                .showAllItem(true)
                .setPickerListener(this)
                .build().show(supportFragmentManager, "$type")
    }

    /**
     * Checks the text shown in the TextViews. The reason is checked first, so at most one toast
     * appears per tap.
     */
    private fun checkNotEmpty(): Boolean {
        val reason = findViewById<TextView>(R.id.tv_because)!!.text.toString()
        reason.let {
            if (it.trim().isEmpty()) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请选择申请原因", true)
                return false
            }
        }
        val mode = findViewById<TextView>(R.id.tv_type)!!.text.toString()
        mode.let {
            if (it.trim().isEmpty()) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请选择售后方式", true)
                return false
            }
        }



        return true
    }

    private fun postApply() {
        val explain = findViewById<EditText>(R.id.et_content)!!.text.toString()
        applyExplain = explain.trim()
        // Only the first goods item's id is sent, so goodsOrderItemList must not be empty or this
        // lookup throws.
        val orderItemId = orderBean.goodsOrderItemList[0].orderItemId
        NetPublicTool.applySales(applyExplain, applyMode, applyReason, itemImages, orderItemId, object : StringObserver() {
            override fun onFail(e: Throwable?) {
                DialogHelper.stopLoadingDialog()
                ToastBlack.showText(BaseKTApplication.sApplication, "提交失败，请重试", true)
            }

            override fun onSuccess(t: String?) {
                DialogHelper.stopLoadingDialog()
                val result = GsonTool.getResult(t)
                // A resultCode of 1 counts as success. Any other code shows the server's message
                // and keeps the screen open.
                if (result.resultCode != 1) {
                    //失败
                    val msg = result.message
                    ToastBlack.showText(BaseKTApplication.sApplication, msg, true)
                    return
                }
                // The screen is finished before the refresh event is posted, so listeners refresh
                // the order list after the form closes.
                finish()
                EventBusTool.post(EventMessage<Any>(EventCode.EVENT_REFERSH_ORDER))
            }
        })
    }

    /**
     * Each call uploads at most one image, the one at detailsimag. onNext appends the result and a
     * comma, advances the index and calls this method again. When the index reaches the list size,
     * the new Observable completes instead. For two images, itemImages becomes "a,b," and then
     * "a,b" before postApply runs. An image with an empty compressPath also ends the chain, and
     * postApply runs with whatever was collected.
     */
    private fun rxUpDetailsImag() {
        Observable.create(ObservableOnSubscribe<UploadpicEntity> { it ->
            if (selectList.size > 0 && detailsimag.get() < selectList.size) {
                if (selectList[detailsimag.get()].compressPath.length > 0) {
                    // Runs on the IO scheduler, so the upload does not block the main thread. A
                    // null return turns into onError.
                    val uploadpi = CommonTool.uploadFile(this, selectList[detailsimag.get()].compressPath)
                    if (uploadpi != null) {
                        it.onNext(uploadpi)
                    } else {
                        it.onError(IllegalStateException("图片上传失败"))
                    }
                } else {
                    it.onComplete()
                }
            } else {
                it.onComplete()
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<UploadpicEntity> {
                    override fun onComplete() {
                        // Only the last Observable in the chain completes, because earlier ones
                        // emit onNext alone. The trailing comma is therefore trimmed once, and
                        // postApply is called once.
                        if (itemImages.isNotEmpty()) {
                            itemImages = itemImages.substring(0, itemImages.length - 1)
                        }
                        postApply()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(number: UploadpicEntity) {
                        // The bound check keeps the chain from appending or recursing past the
                        // last image.
                        if (detailsimag.get() < selectList.size) {
                            itemImages += number.data + ","
                            detailsimag.incrementAndGet()
                            rxUpDetailsImag()
                        }
                    }

                    // An error ends the chain and hides the loading dialog. The partial itemImages
                    // and index stay until the next submit resets them.
                    override fun onError(e: Throwable) {
                        KLog.e(e)
                        DialogHelper.stopLoadingDialog()
                        ToastBlack.showText(BaseKTApplication.sApplication, "图片上传失败，请重试", true)
                    }
                })
    }


    private val addListener = object : GridImageAdapter.onAddPicClickListener {
        override fun onAddPicClick() {
            // Above API 21 the gallery opens only after the storage permission is granted.
            // Otherwise it opens directly with a limit of 3 and request code 2.
            if (Build.VERSION.SDK_INT > 21) {
                checkPermission()
            } else {
                SelectImage.getSelectImage().UpImag(this@ApplySalesActivity, 3, 2, selectList)
            }
        }
    }

    private fun checkPermission() {
        // 存储权限检查
        val perms = arrayOf<String>("android.permission.WRITE_EXTERNAL_STORAGE")
        // Request code 0 is the value onPermissionsGranted checks before opening the gallery.
        EasyPermissions.requestPermissions(this, "天天生活需要以下权限,请允许", 0, *perms)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {
        super.onPermissionsGranted(requestCode, perms)
        // 存储权限
        if (requestCode == 0 && perms.isNotEmpty() && perms.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
            SelectImage.getSelectImage().UpImag(3, this, selectList)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with request code 2 is handled. A cancelled or other result leaves the
        // current selection unchanged.
        when (resultCode) {
            Activity.RESULT_OK ->
                when (requestCode) {
                    2 -> {
                        //选择图片返回
                        selectList = PictureSelector.obtainMultipleResult(data)
                        imageAdapter!!.setList(selectList)
                        imageAdapter!!.notifyDataSetChanged()
                    }
                }
        }
    }


}
