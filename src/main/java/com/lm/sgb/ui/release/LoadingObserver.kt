/*
 * Closes the loading dialog whenever an observed LiveData emits, ignoring the value.
 */
package com.lm.sgb.ui.release

import androidx.lifecycle.Observer
import com.framework.utils.DialogHelper

/** 关闭弹窗用*/
internal object LoadingObserver : Observer<String> {
    override fun onChanged(t: String?) {
        DialogHelper.stopLoadingDialog()
    }
}
