/*
 * Shows the user's invitation code and shares it either as a titled text link or as a generated
 * image. initJetData prepares the share dialog once, then renders the code into a bitmap that is
 * written to a cached image file; both the bitmap and the file result are kept for sharing. Each
 * share icon opens the dialog and then builds shareUtil for its type. When the user picks a
 * platform in the dialog, shareDialogCallback sends through that prepared shareUtil, and
 * shareUtilCallback reports the outcome with a toast.
 */
package com.lm.sgb.ui.activity.mine

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.framework.base.BaseKTApplication
import com.framework.utils.ShareUtil
import com.framework.utils.ViewUtils
import com.lm.sgb.R
import com.lm.sgb.tim.utils.FileUtil
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.ShareDialog
import com.umeng.socialize.bean.SHARE_MEDIA

import java.io.File

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity
import sgb.lm.com.commonlib.tools.KLog

/**
 * 新版邀请码
 */
class InviteFriendsActivity: BaseMVVMActivity() {
    /**
     * Read from the "refereeCode" extra; the ?. call leaves it null when the intent has no extras
     * at all.
     */
    private var refereeCode:String? = ""//邀请码
    private var shareUtil: ShareUtil? =null
    /**
     * One builder, created on the first share and reused for every later shareContent call.
     */
    private var fileImageUrl: ShareUtil.Builder? =null
    private var shareDialog: ShareDialog? = null

    /**
     * Rendered image of the code; passed with saveView to the builder for image shares.
     */
    private var bitmap:Bitmap? = null
    private var saveView: String?=null //保存后的图片文件

    override fun initJetView() {
        var to_ber : View = this@InviteFriendsActivity.findViewById(R.id.to_ber) as View
        setStatusBarColor(to_ber,true)
        var extras: Bundle? = intent.extras
        refereeCode = extras?.getString("refereeCode","")
        findViewById<ImageView>(R.id.base_left_imgage).setImageResource(R.drawable.registered_return)
        findViewById<Toolbar>(R.id.tool_bar).backgroundColor = resources.getColor(R.color.ban_touming1)
        findViewById<TextView>(R.id.base_title).text = "二维码邀请"
        findViewById<TextView>(R.id.invitation_code_te).text =  "邀请码:"+refereeCode
        findViewById<TextView>(R.id.base_title).textColor = resources.getColor(R.color.white)
        findViewById<View>(R.id.tool_provide_split_line).visibility = View.GONE
    }


    override fun initJetData() {
        // The dialog is built once per activity instance and wired to shareDialogCallback, which
        // is already set because property initializers run at construction.
        if(shareDialog == null){
            shareDialog = ShareDialog(this,R.style.NormalDialog)
            shareDialog?.setShareInterface(shareDialogCallback)
        }
        // The share image is cached under a fixed file name. Once that file exists, it is replaced
        // so that it always carries the current code.
        var cacheFilePath = FileUtil.getCacheFilePath("fenxiang.png")
        KLog.e("---文件地址 ?$cacheFilePath")
        KLog.e("---存在 ?${FileUtil.isCacheFileExist(cacheFilePath)}")
        // Both branches leave bitmap and saveView set, so image sharing works whether or not the
        // file already existed.
        if(!FileUtil.isCacheFileExist(cacheFilePath)){
            measureSize()
        }else{
            // The bitmap is rebuilt from the code on every visit, and the existing file is
            // rewritten from it.
            bitmap =  ViewUtils.saveView(this,refereeCode)
            var file = File(cacheFilePath)
            file.delete()
            saveView = FileUtil.createFile(bitmap,"fenxiang.png")
        }

    }
    override fun initJetListener() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(object :View.OnClickListener {
            override fun onClick(v: View?) {
               finish();
            }
        })
        findViewById<ImageView>(R.id.share_link_imag).setOnClickListener(
            object :View.OnClickListener {
                override fun onClick(v: View?) {
                    // The dialog is shown before shareContent, but shareUtil is built in the same
                    // click handler, so it is ready before any platform in the dialog can be
                    // tapped.
                    shareDialog?.show()
                    shareContent(1)
                }
            })

        findViewById<ImageView>(R.id.share_logo_imag).setOnClickListener(
            object :View.OnClickListener {
                override fun onClick(v: View?) {
                    shareDialog?.show()
                    shareContent(2)
                }
            })
    }

    private val shareDialogCallback = object :ShareDialog.ShareInterface {
        override fun shareByType(i: Int) {
            // Example: i = 3 shares to QQ. Values outside 1 to 4 do nothing, and so does any
            // choice while shareUtil is still null.
            when(i){
                1 -> {
                    shareUtil?.shareToOther(SHARE_MEDIA.WEIXIN,shareUtilCallback)
                }
                2 -> {
                    shareUtil?.shareToOther(SHARE_MEDIA.WEIXIN_CIRCLE,shareUtilCallback)
                }
                3 -> {
                    shareUtil?.shareToOther(SHARE_MEDIA.QQ,shareUtilCallback)
                }
                4 -> {
                    shareUtil?.shareToOther(SHARE_MEDIA.QZONE,shareUtilCallback)
                }
            }
        }
    }
    override fun setLayoutId(): Int {

        return R.layout.activity_newinvitefriends

    }


    /**
     * Type 1 builds a text share with a title and the code; any other type builds an image share
     * from saveView and bitmap. The type is passed on to the builder as given.
     */
    fun shareContent(type: Int){
        if(fileImageUrl == null) {
            fileImageUrl = ShareUtil.Builder(this)
        }
        if(type == 1 ){
            shareUtil = fileImageUrl?.setTitle("《天天生活》邀请您加入我们平台")?.setType(type)?.setContent("邀请码:$refereeCode")?.builder()
        }else{
           shareUtil = fileImageUrl?.setFileImageUrl(saveView)?.setBitmap(bitmap)?.setType(type)?.builder()
        }
    }


    /**
     * Renders the code into bitmap and writes it as fenxiang.png, the same name initJetData checks
     * for.
     */
    fun measureSize(){
        bitmap =  ViewUtils.saveView(this,refereeCode)
       saveView = FileUtil.createFile(bitmap,"fenxiang.png")
    }
    /**
     * Only error and cancel dismiss the share dialog; after a success it stays as it was and only
     * a toast is shown.
     */
    private val shareUtilCallback = object : ShareUtil.ShareCallBack{
        override fun shareSuccess(share_media: SHARE_MEDIA?) {
            KLog.e("--分享成功")
            ToastBlack.showText(BaseKTApplication.sApplication, "分享成功", true)
        }

        override fun shareError(share_media: SHARE_MEDIA?) {
            ToastBlack.showText(BaseKTApplication.sApplication, "分享错误", true)
            shareDialog?.dismiss()
        }

        override fun shareCancel(share_media: SHARE_MEDIA?) {
            ToastBlack.showText(BaseKTApplication.sApplication, "分享取消", true)
            shareDialog?.dismiss()
        }
    }


}
