/*
 * Shows the group info layout for the "group_id" argument and sends its list, add and delete
 * member actions to separate activities. Each of those activities gets a bundle with the
 * serialized GroupInfo and the group id. It also handles picture picker results that the hosting
 * activity forwards to it. A compressed image is uploaded through UploadUtil, then set as the
 * group's face URL through the IM SDK, and a toast reports the outcome.
 */
package com.lm.sgb.im.group.info

import android.content.Intent
import android.os.Bundle

import com.framework.base.BaseKTApplication
import com.framework.utils.UploadUtil
import com.lm.sgb.BaseJavaFragment
import com.lm.sgb.R
import com.lm.sgb.entity.houses.UpImageInfo
import com.lm.sgb.ui.main.mine.colleague.ColleagueRepository
import com.lm.sgb.ui.main.mine.colleague.ColleagueViewModel
import com.lm.sgb.ui.toast.ToastBlack
import com.luck.picture.lib.PictureSelector
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMGroupManager
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo
import com.tencent.qcloud.tim.uikit.modules.group.member.IGroupMemberRouter
import kotlinx.android.synthetic.main.group_info_fragment.*
import sgb.lm.com.commonlib.tools.KLog

class GroupInfoFragment : BaseJavaFragment<ColleagueViewModel, ColleagueRepository>() {

    override fun setLayoutId(): Int {
        return R.layout.group_info_fragment
    }

    override fun initJetView() {
        super.initJetView()
        setStatusBarColor(group_info_layout!!.titleBar, true)
        initView()
    }

    /**
     * Set once in initView and then read by every router bundle and by the avatar change request.
     */
    private var group_id = ""

    private fun initView() {
        // arguments must be present or the !! throws; if the key is missing, toString() turns the
        // null into the text "null" rather than failing.
        group_id = arguments!!.getString("group_id").toString()
        group_info_layout.setGroupId(group_id)
        group_info_layout.setRouter(object : IGroupMemberRouter {
            // The three routes build the same bundle and differ only in the target activity, which
            // copies these extras into its fragment's arguments.
            override fun forwardListMember(info: GroupInfo) {
                val bundle = Bundle()
                bundle.putSerializable("groupInfo", info)
                bundle.putString("group_id", group_id)
                toNextPageArgument(activity, GroupMemberManagerActivity::class.java, bundle)
            }

            override fun forwardAddMember(info: GroupInfo) {
                val bundle = Bundle()
                bundle.putSerializable("groupInfo", info)
                bundle.putString("group_id", group_id)
                toNextPageArgument(activity, GroupMemberInviteActivity::class.java, bundle)
            }

            override fun forwardDeleteMember(info: GroupInfo) {
                val bundle = Bundle()
                bundle.putSerializable("groupInfo", info)
                bundle.putString("group_id", group_id)
                toNextPageArgument(activity, GroupMemberDeleteActivity::class.java, bundle)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Picture picker result: upload the compressed image as the group avatar
        if (requestCode == 1 && data != null) {
            // Only the first selected item is used, so an empty selection list would throw at
            // selectList[0].
            val selectList = PictureSelector.obtainMultipleResult(data)
            // An uncompressed selection is ignored: nothing is uploaded and no message is shown.
            if (selectList[0].isCompressed) {
                val compress = selectList[0].compressPath
                val urlList = arrayListOf<UpImageInfo>()
                urlList.add(UpImageInfo(1, compress))
                toUploadPictures(urlList)
            }
        }
    }

    /**
     * Uploads the images and, once all have succeeded, sets the group face URL to the path
     * captured from the success callbacks.
     */
    fun toUploadPictures(data: ArrayList<UpImageInfo>) {
        // Captured by both callbacks; each success overwrites it, so with several images only the
        // last reported path is used.
        var picUrl1 = ""
        UploadUtil.uploadListImage(activity!!, data, object : UploadUtil.UpServerCallback {
            override fun success(picBean: Any?, position: Int) {
                // The cast throws if the callback hands back anything other than an UpImageInfo.
                picBean as UpImageInfo
                picUrl1 = picBean.ImagPath
            }

            override fun allSuccess() {
                // The request targets group_id and sets only the face URL on it.
                val param = TIMGroupManager.ModifyGroupInfoParam(group_id)
                param.setFaceUrl(picUrl1)
                TIMGroupManager.getInstance().modifyGroupInfo(param, object : TIMCallBack {
                    // A failure is logged with the SDK code and description and also shown to the
                    // user in a toast.
                    override fun onError(code: Int, desc: String) {
                        KLog.e("modify group icon failed, code:$code|desc:$desc")
                        ToastBlack.showText(
                            BaseKTApplication.sApplication,
                            "修改群头像失败, code = $code, info = $desc",
                            false
                        )
                    }

                    override fun onSuccess() {
                        ToastBlack.showText(
                            BaseKTApplication.sApplication,
                            "修改群头像成功",
                            true
                        )
                    }
                })
            }
        })
    }
}
