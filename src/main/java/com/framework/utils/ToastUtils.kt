/*
 * Provides top-level toast shortcuts that use the application context, so callers need no Context.
 * toast builds its text from a lambda, and the two shorter toastBlack variants pass true as the
 * third argument.
 */
package com.framework.utils

import android.widget.Toast
import com.framework.base.BaseKTApplication
import com.lm.sgb.ui.toast.ToastBlack


fun toast(value: () -> String) {
    Toast.makeText(BaseKTApplication.getSApplication(), value(), Toast.LENGTH_SHORT).show()

}

fun toastBlack(value: String, isLong: Boolean) {
    ToastBlack.showText(BaseKTApplication.getSApplication(), value, isLong)
}

fun toastBlackNoimag(value: String, isimag: Boolean) {
    ToastBlack.showText(BaseKTApplication.getSApplication(), value, true, isimag)
}

fun toastBlack(value: String) {
    ToastBlack.showText(BaseKTApplication.getSApplication(), value, true)
}
