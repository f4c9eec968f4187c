/*
 * Reports how a share action ended by showing a black toast through the application context, with
 * one message for success, one for error and one for cancellation. The share platform argument is
 * not used.
 */
package com.lm.sgb.house.detail

import com.framework.base.BaseKTApplication
import com.framework.utils.ShareUtil
import com.lm.sgb.ui.toast.ToastBlack
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 分享监听
 */
class DetailHousesShareCallback : ShareUtil.ShareCallBack {

    override fun shareSuccess(share_media: SHARE_MEDIA) {
        ToastBlack.showText(BaseKTApplication.sApplication, "分享成功", true)
    }

    override fun shareError(share_media: SHARE_MEDIA) {
        ToastBlack.showText(BaseKTApplication.sApplication, "分享错误", true)
    }

    override fun shareCancel(share_media: SHARE_MEDIA) {
        ToastBlack.showText(BaseKTApplication.sApplication, "分享取消", true)
    }
}
