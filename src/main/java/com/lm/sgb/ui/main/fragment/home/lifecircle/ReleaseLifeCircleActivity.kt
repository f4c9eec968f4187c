/*
 * Lets a signed-in user write a life-circle post with up to nine images and publish it through
 * LifeCirclePresenter, keeping unsent work as a draft keyed per user. Pressing send first uploads
 * any chosen images via UploadUtil. Each success callback adds a returned path to listData, and
 * allSuccess joins them into one comma-separated string passed to addUserDynamic. The presenter
 * reports back through onSuccess, where type 3 clears the draft and closes the screen. On open,
 * initData refills the text and image grid from a saved DynamicDraft, and leaving by the back key
 * or the back button goes through draftBox.
 */
package com.lm.sgb.ui.main.fragment.home.lifecircle

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.framework.utils.UploadUtil
import com.framework.utils.imag.SelectImage
import com.gyf.immersionbar.ImmersionBar
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.mvp.contract.LifeCircleContract
import com.lm.sgb.mvp.presenter.LifeCirclePresenter
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.recyclerview.GridImageAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.xuexiang.xui.utils.DensityUtils

import kotlinx.android.synthetic.main.activity_releaselifecircle.*

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColor

import sgb.lm.com.commonlib.base.BaseMvpActivity
import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class ReleaseLifeCircleActivity : BaseMvpActivity<LifeCirclePresenter>(), LifeCircleContract.View,UploadUtil.UpServerCallback {
    override fun Isprint(): Boolean = false



    /**
     * 是否开启滑动返回
     */
    override fun enableSwipeBack(): Boolean {

        return false
    }
    private var releaseUpAdapter: GridImageAdapter? = null//发布生活圈图片
    private var listData: MutableList<String> = mutableListOf()
    /**
     * Draft key built from the user id followed by this class name, so appuserId 42 gives
     * "42ReleaseLifeCircleActivity"; the !! throws if no user info is stored.
     */
    private  var  ueseid = "${(MyApplication.getPrefsHelper().getUeseInfo()!!.appuserId)}ReleaseLifeCircleActivity"
    /**
     * 模拟草稿箱实体
     *    * text 文字
     *   * list图片
     */
    class DynamicDraft(var text: String, var list: List<LocalMedia>? = null)

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun initView() {
        super.initView()
        // The presenter is created and attached here, before any listener can reach addUserDynamic
        // through mPresenter.
        mPresenter = LifeCirclePresenter()
        mPresenter?.attachView(this)//presenter与view绑定
        // 初始化沉浸式
        val bar = ImmersionBar.with(this)
        bar.init()
        bar.titleBar(tool_bar) //保证布局不与状态栏重叠
                .statusBarDarkFont(true, 0.2f)//默认状态栏字体颜色为灰色
                .init()
        toolBar?.setVisibility(View.GONE)
        base_title.text = "发布动态"
        base_right_text_location.text = "发送"
        base_right_text_location.setPadding(DensityUtils.dp2px(15f),DensityUtils.dp2px(5f),DensityUtils.dp2px(15f),DensityUtils.dp2px(5f))
        base_right_text_location.textColor = this.resources.getColor(R.color.white)
        base_right_text_location.visibility = View.VISIBLE
        base_right_text_location.backgroundDrawable = this.resources.getDrawable(R.drawable.login_internal_bg)
        //照片编辑列表
        ry_base.layoutManager =  GridLayoutManager(this, 3)
        // Tapping the add cell opens the picker with a limit of 9 and the current list as the
        // existing selection; the 2 matches the request code checked in onActivityResult.
        releaseUpAdapter =  GridImageAdapter(this,object :GridImageAdapter.onAddPicClickListener{
            override fun onAddPicClick() {
                SelectImage.getSelectImage().UpImag(this@ReleaseLifeCircleActivity, 9, 2, releaseUpAdapter?.list)
            }

        })
        // Starts with an empty list so that uploadImage and draftBox can read list!! without
        // throwing.
        releaseUpAdapter?.list = arrayListOf()
        releaseUpAdapter?.setSelectMax(9)
        ry_base.adapter = releaseUpAdapter
        CheckNetwork(0)
    }
    override fun initListener() {
        super.initListener()
        base_right_text_location.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                //发布生活圈
                if (TextUtils.isEmpty(BaseApp.token)) {
                    CommonTool.toLoginPage(this@ReleaseLifeCircleActivity)//跳转登录页
                    return

                }
                val str = ReleaseLifeCircle_ed.text.toString()
                if (TextUtils.isEmpty(str.trim())) {
                    ToastBlack.showText(BaseKTApplication.getSApplication(), "请填写内容", false)
                    return
                }
                uploadImage()//上传图片
            }

        })
        ll_back.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                //返回键
                draftBox()
            }

        })
    }

    override fun initData() {
        super.initData()
        // The draft is restored only when getdraft returns a non-empty string; its JSON is parsed
        // into DynamicDraft, and a null image list leaves the grid as it is.
        if (!TextUtils.isEmpty(getdraft(ueseid))){
            //获取本地草稿箱
           val   dynamic:DynamicDraft =  GsonTool.getObjectByJson(getdraft(ueseid),DynamicDraft::class.java) as DynamicDraft
            ReleaseLifeCircle_ed.setText(dynamic.text)
            dynamic.list?.let {
                releaseUpAdapter?.setList(it)
            }
        }
    }

    fun uploadImage() {
        if (releaseUpAdapter?.list!!.size > 0) {
            DialogHelper.startLoadingDialog()
            // Paths from an earlier attempt are cleared so that allSuccess joins only the results
            // of this upload.
            listData.clear()

            UploadUtil.uploadListImage(this, releaseUpAdapter?.list!!.toTypedArray(), this)//上传图片
        } else {
            val lifeCirclePresenter = mPresenter
            // With no images the post is sent at once with an empty image string.
            lifeCirclePresenter?.addUserDynamic(ReleaseLifeCircle_ed.text.toString().trim(), "")
        }
    }

    override fun onError(throwable: Throwable?) {
        CheckNetwork(2)
    }

    override fun onSuccess(type: Int?, bean: String?) {
        DialogHelper.stopLoadingDialog()
        // Only type 3 is acted on; any other type just stops the loading dialog.
        when (type) {
            3 -> {
                Removedraft(ueseid)//清除草稿箱内容
                ToastBlack.showText(BaseKTApplication.getSApplication(), "发布成功", true)
                EventBusTool.post(EventMessage(EventCode.SUCCESSFULLY_POSTED, 0))
                finish()
            }
        }
    }


    override fun allSuccess() {
        val lifeCirclePresenter = mPresenter
        lifeCirclePresenter?.addUserDynamic(ReleaseLifeCircle_ed.text.toString().trim(), getString())

    }

    override fun success(picBean: Any?, position: Int) {
        // Paths are kept in the order the callbacks arrive, which is the order getString joins
        // them in.
        listData.add((picBean as String))
    }
    /**
     * Joins the collected paths with commas and drops the trailing one: ["a","b"] builds "a,b,"
     * and returns "a,b", while an empty list returns "".
     */
    private fun getString():String {
        var imgPath = ""

        for(i in listData.indices) {
            imgPath += "${listData[i]},"
        }
        if(imgPath.isNotEmpty()) {
            imgPath=imgPath.substring(0, imgPath.length - 1)
        }
        return imgPath
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {

            // Request code 2 is the value passed to UpImag; the returned selection replaces the
            // adapter's whole list.
            if (2 == requestCode) {
                var selectList:MutableList<LocalMedia> = PictureSelector.obtainMultipleResult(data)

                releaseUpAdapter?.setList(selectList)

            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //监听返回键是否点击
        if (keyCode == KeyEvent.KEYCODE_BACK&& event != null && event.repeatCount == 0){
            return draftBox()
        }
        return super.onKeyDown(keyCode, event)
    }
    fun draftBox():Boolean {
        //返回键返回自定义
        if (TextUtils.isEmpty(ReleaseLifeCircle_ed.text.toString()) && releaseUpAdapter?.list!!.size <= 0) {
            finish()
            return true
        }
        hideSoftInput()
        initDialog(ueseid,DynamicDraft(ReleaseLifeCircle_ed.text.toString(), releaseUpAdapter?.list))
        return false
    }

    override fun setTitle(): String {
        return  "发布动态"
    }

    override fun layout(): Int {
       return  R.layout.activity_releaselifecircle

    }
}
