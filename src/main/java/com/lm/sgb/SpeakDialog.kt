/*
 * Shows the dialog_speak layout in a dialog built with the full-screen style, then calls
 * setGrayCenter.
 */
package com.lm.sgb

import android.content.Context

class SpeakDialog(context: Context) : BaseDialog(context, R.style.DialogFullScreen) {

    override fun initView() {
        setContentView(R.layout.dialog_speak)
        setGrayCenter()
    }
}
