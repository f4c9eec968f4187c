/*
 * Logs a fixed message each time the observed push result emits.
 */
package com.lm.sgb.ui.main.fragment.mine

import androidx.lifecycle.Observer
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.tools.KLog

/**
 * 推送结果的观察者，推送成功时打印日志
 */
internal object PushSuccessObserver : Observer<BaseEntity<String>> {
    /**
     * The emitted value is ignored, even when null.
     */
    override fun onChanged(t: BaseEntity<String>?) {
        KLog.e("---推送成功")
    }
}
