/*
 * Handles a click that, only when BuildConfig.ENVIRONMENT is true, shows a dialog listing four
 * server URLs with the entry at Config.position preselected. Tapping a row records its index and
 * name on the fragment, and confirming copies that index into Config.position. The fragment holds
 * the dialog, the chosen index and the label, which both listeners share.
 */
package com.lm.sgb.ui.main.fragment.mine

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.lm.sgb.BuildConfig
import com.lm.sgb.R
import com.lm.sgb.app.Config
import com.lm.sgb.entity.houses.PayMethodEntity
import com.lm.sgb.ui.toast.ToastBlack

/**
 * 版本切换的监听器
 */
internal class VersionDialogClickListener(private val fragment: MineFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (BuildConfig.ENVIRONMENT) {
            // The returned dialog is stored on the fragment so the button listener can dismiss it
            // later.
            fragment.versionDialog = CommonTool.setVersionDialog(
                fragment.activity!! as Context, mutableListOf(
                    PayMethodEntity("https://server.example/", Config.position == 0),
                    PayMethodEntity("http://192.168.3.253:9090/", Config.position == 1),
                    PayMethodEntity("http://192.168.3.253:9099/", Config.position == 2),
                    PayMethodEntity("http://192.168.3.121:9090/", Config.position == 3)
                ), object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Any button other than cancel counts as confirm, so confirming without
                        // tapping a row applies whatever urlposition and itemString the fragment
                        // already held.
                        if (v!!.id == R.id.btn_dialog_cancel) {
                            fragment.versionDialog?.dismiss()
                            return
                        }
                        ToastBlack.showText(BaseKTApplication.sApplication as Context, "切换" + fragment.itemString + "成功", true)
                        Config.position = fragment.urlposition
                        fragment.versionDialog?.dismiss()
                        return
                    }
                }, object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                        fragment.urlposition = position
                        val item = adapter.getItem(position) as PayMethodEntity
                        fragment.itemString = item.name
                        // After a tap only that row is selected. Tapping row 2 while row 0 is
                        // selected clears every flag and then marks row 2, while tapping the
                        // already selected row skips the loop.
                        if (!item.isSelected) {
                            for (index in 0 until adapter.data.size) {
                                (adapter.data[index] as PayMethodEntity).isSelected = false
                            }
                            item.isSelected = true
                        }
                        adapter.notifyDataSetChanged()
                    }
                })
            fragment.versionDialog?.show()
        }
    }
}
