/*
 * Handles clicks in a phone-call dialog. The confirm button opens the system dialer with the
 * number filled in, and every click, confirm or not, closes the dialog read from the shared
 * reference at click time.
 */
package com.framework.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.lm.sgb.R
import com.lm.sgb.widget.dialog.TTSHDialog
import kotlin.jvm.internal.Ref

/**
 * @param phoneNumber 拨打电话的号码
 * @param context 当前上下文
 * @param ttshDialog 当前弹框
 */
internal class CallPhoneClickListener(
    private val phoneNumber: String,
    private val ttshDialog: Ref.ObjectRef<TTSHDialog?>,
    private val context: Context,
    private val phoneNum: String
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // A null view matches no branch, so it skips dialing and only closes the dialog.
        when (v?.id) {
            R.id.btn_dialog_confirm -> {
                //点击确认后，拨打电话
                val intent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL only fills in the dialer, so the user still has to press call.
                intent.data = Uri.parse("tel:$phoneNumber")
                context.startActivity(intent)

            }
        }
        //取消弹框
        ttshDialog.element?.dismiss()
    }
}
