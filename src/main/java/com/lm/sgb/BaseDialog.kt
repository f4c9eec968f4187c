package com.lm.sgb

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity

/**
 * Base of the app's own dialogs: the subclass lays out its content in initView(), run when the
 * dialog is created.
 */
abstract class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    abstract fun initView()

    /** Content centred in the window, over a grey half-transparent background. */
    fun setGrayCenter() {
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#80000000")))
    }
}
