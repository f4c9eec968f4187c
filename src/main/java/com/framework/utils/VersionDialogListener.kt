/*
 * Builds the custom dialog the version-check library shows for an upgrade, filling it from the
 * given upgrade entity.
 */
package com.framework.utils

import android.content.Context
import android.text.Html
import android.widget.TextView
import com.allenliu.versionchecklib.v2.builder.UIData
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener
import com.lm.sgb.R
import com.lm.sgb.entity.AppUpgradeEntity
import com.lm.sgb.widget.dialog.AppDownloadBaseDialog

internal class VersionDialogListener(
    private val appupgradeentity: AppUpgradeEntity,
    private val isSilentDownload: Boolean
) : CustomVersionDialogListener {
    override fun getCustomVersionDialog(context: Context, versionBundle: UIData): AppDownloadBaseDialog {
        val baseDialog = AppDownloadBaseDialog(context, R.style.Alert_Dialog_Style, R.layout.custom_dialog_one_layout)
        val ttile = baseDialog.findViewById<TextView>(R.id.app_download_title)
        val cancel = baseDialog.findViewById<TextView>(R.id.versionchecklib_version_dialog_commit)
        val content = baseDialog.findViewById<TextView>(R.id.up_content)
        // The title is the version title, then a newline, then the words for version update.
        ttile.text = appupgradeentity.versionTitle + "\n版本更新"
        // In silent download mode the button label and description keep whatever the layout
        // defines. Otherwise the button reads download now, and the description is rendered from
        // HTML.
        if (!isSilentDownload) {
            cancel.text = "立即下载"
            content.text = Html.fromHtml(appupgradeentity.versionDescribe)
        }
        return baseDialog
    }
}
