/*
 * Collects a text opinion with at most one optional picture and posts it to the server, in one of
 * two modes chosen by the "from" extra. With "suggest", the page loads a title from the server,
 * shows a right-hand icon that opens a list page, and tags the post with type "1"; any other value
 * gives the plain mode. Picking an image fills formatList and imgPath through onActivityResult.
 * Submitting either uploads that list first, whose UploadUtil callbacks replace imgPath and then
 * call feedBack, or calls feedBack directly when nothing is picked. The loading dialog opened on
 * submit is closed in every feedBack outcome.
 */
package com.lm.sgb.ui.activity.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.framework.utils.UploadUtil
import com.framework.utils.imag.SelectImage
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.ui.card.CardRepository
import com.lm.sgb.ui.card.CardViewModel
import com.lm.sgb.ui.life.CommentActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_feedback.*

import sgb.lm.com.commonlib.entity.BaseEntity

class FeedbackActivity : BaseJavaActivity<CardViewModel, CardRepository>(), UploadUtil.UpServerCallback {
    /**
     * Sent as "img". It is set to the picked file's compressed path, then overwritten by each
     * upload success, and reset by the delete icon.
     */
    private var imgPath: String="";
    /**
     * Replaced wholesale by each picker result; a non-empty list makes submit upload before
     * posting.
     */
    private var formatList: MutableList<LocalMedia> = ArrayList()//照片路径
    /**
     * Set once from the intent; feedBack also reads it to choose the "type" value.
     */
    private var from: String="";
    /**
     * Called by UploadUtil for each uploaded picture and the result is cast to String, so with
     * several pictures only the last call's value reaches feedBack.
     */
    override fun success(picBean: Any, position: Int) {
        imgPath=picBean as String
    }

    /**
     * Runs once the uploads finish, so the post carries the uploaded value rather than the local
     * compressed path.
     */
    override fun allSuccess() {
        feedBack()
    }

    override fun initJetView() {
        setStatusBarColor(toolBar, true, true);
        // The extra is required: if the intent lacks "from", the !! throws NullPointerException
        // and the page fails to start.
        from= intent.getStringExtra("from")!!
        if ("suggest"==from){
            //建议有奖页面建议按钮
            getFeedbackTitle();
            base_title?.text="建议有奖";
            base_right_image.visibility=View.VISIBLE
            base_right_image.setImageResource(R.drawable.suggested_award_list_icon);
        }else{
            base_title?.text="意见反馈";
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun initJetListener() {
        super.initListener();
        base_right_image.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                //查看全部建议列表
                val bundle=Bundle();
                bundle.putInt("type",2)
                toNextPageArgument(this@FeedbackActivity,CommentActivity::class.java,bundle);
            }
        })
        ll_back.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        bt_queding.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val feedback= et_feedBack.text.toString()
                // Whitespace-only text counts as empty, so no loading dialog opens and only the
                // toast is shown.
                if (feedback.trim().isNotEmpty()){
                    DialogHelper.startLoadingDialog();
                    // With a picked image the post waits for allSuccess; without one it is sent at
                    // once.
                    if (!formatList.isEmpty()){
                        UploadUtil.uploadListImage(this@FeedbackActivity,formatList.toTypedArray(),this@FeedbackActivity)

                    }else{
                        feedBack();
                    }
                }else{
                    ToastBlack.showText(BaseKTApplication.sApplication, "您还未输入宝贵的意见", true)
                }
            }

        })
        iv_feedback.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                //选择图片
                SelectImage.getSelectImage().UpImag(this@FeedbackActivity, 1, 1, ArrayList())
            }
        })
        iv_del_pic.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // v is the delete icon itself, so it stays hidden until a new picture is chosen.
                v?.setVisibility(View.GONE);
                imgPath=""
                formatList.clear();
                CommonTool.loadImage(this@FeedbackActivity, R.drawable.add_img, iv_feedback)
            }

        })

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (null != data) {
                // The new selection replaces the previous list; the preview and imgPath use only
                // its first entry.
                formatList = PictureSelector.obtainMultipleResult(data)
                if (!formatList.isNullOrEmpty()) {
                    imgPath = formatList[0].compressPath
                    iv_del_pic.setVisibility(View.VISIBLE)
                    CommonTool.loadImage(this, formatList[0].compressPath, iv_feedback)
                }
            }
        }
    }
    private fun feedBack(){
        val feedback= et_feedBack.text.toString()
        var map :HashMap<String,String> = HashMap();
        map.put("content",feedback);
        // Example: from = "suggest" gives type "1"; any other from value, such as "mine", gives
        // type "".
        map.put("type", if ("suggest"==from) "1" else "")
        // imgPath is a non-null String, so this block always runs and "img" is sent even when no
        // picture was chosen.
        imgPath?.let { map.put("img", it) }
        NetPublicTool.setSuggestFeedback(map,object : StringObserver() {
            override fun onFail(e: Throwable) {
                DialogHelper.stopLoadingDialog();
                println("上传失败");
            }

            override fun onSuccess(resultJson: String?) {
                val baseEntity = GsonTool.getResult(resultJson)
                // The page closes with the server message only when resultCode is 1. Any other
                // code shows the message and keeps the page open.
                if (baseEntity.resultCode == 1) {
                    DialogHelper.stopLoadingDialog();
                    val message = baseEntity.message
                    ToastBlack.showText(BaseKTApplication.sApplication, message, true)
                    finish();
                } else {
                    DialogHelper.stopLoadingDialog();
                    ToastBlack.showText(BaseKTApplication.sApplication, baseEntity.message, false)
                }
            }

        })
    }
    /**
     * Called only in suggest mode. On resultCode 1 the response data is shown as text, and a
     * failure leaves the title view unchanged apart from a console print.
     */
    private fun getFeedbackTitle() {
        NetPublicTool.getFeedBackTitle(object : StringObserver() {
            override fun onSuccess(resultJson: String) {
                val baseEntity = GsonTool.getResult(resultJson)
                if (baseEntity.resultCode == 1) {
                    tv_feedback_title.setText(baseEntity.data.toString())
                }
            }
            override fun onFail(e: Throwable) {
                println("获取标题失败");
            }

        })
    }
}
