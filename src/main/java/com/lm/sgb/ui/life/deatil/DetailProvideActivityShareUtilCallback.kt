/*
 * Reports each ShareUtil share outcome as a toast on the application context. Success, error and
 * cancel each show their own text, and only success passes true as the last flag.
 */
package com.lm.sgb.ui.life.deatil

import com.framework.base.BaseKTApplication
import com.framework.utils.ShareUtil
import com.lm.sgb.ui.toast.ToastBlack
import com.umeng.socialize.bean.SHARE_MEDIA

class DetailProvideActivityShareUtilCallback : ShareUtil.ShareCallBack {
    override fun shareSuccess(media: SHARE_MEDIA) {
        ToastBlack.showText(BaseKTApplication.sApplication, "分享成功", true)
    }

    override fun shareError(media: SHARE_MEDIA) {
        ToastBlack.showText(BaseKTApplication.sApplication, "分享错误", false)
    }

    override fun shareCancel(media: SHARE_MEDIA) {
        ToastBlack.showText(BaseKTApplication.sApplication, "分享取消", false)
    }
}
