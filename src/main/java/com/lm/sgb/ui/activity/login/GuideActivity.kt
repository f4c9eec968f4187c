/*
 * Shows an image guide whose pages come from the "list" extra of URLs, or from three bundled
 * drawables when that extra gives no entries. Leaving the guide opens HomeActivity. Before any
 * setup, onCreate posts PRIVACY_AGREEMENT_NO_USE on the event bus, and MainSplashActivity finishes
 * itself when it receives that code.
 */
package com.lm.sgb.ui.activity.login

import android.app.Activity
import android.os.Bundle
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.ui.main.HomeActivity
import com.sunfusheng.marqueeview.Utils
import com.xuexiang.xui.widget.activity.BaseGuideActivity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class GuideActivity : BaseGuideActivity() {

    private var listUrl: List<String> = ArrayList()

    private var defaultUrl = mutableListOf("https://cdn.example/FrnS7zN0w8YUmD1ZO30uUIRmn4iq",
        "https://cdn.example/FiY4KitfH4_4QL4F0XbSb6uyVXxo",
        "https://cdn.example/FuydyKBMCImv1F0p_Cbfzu1pFYbB")


    /**
     * The class returned here is passed to initGuideView as skipClass on both branches of
     * onCreate.
     */
    override fun getSkipClass(): Class<out Activity> {
        return HomeActivity::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The event is posted before super.onCreate, so a registered splash screen is told to
        // finish before the guide is built.
        EventBusTool.post(EventMessage(EventCode.PRIVACY_AGREEMENT_NO_USE))
        super.onCreate(savedInstanceState)
        // The "list" extra is a comma-separated string of image URLs; empty entries are no pages.
        // When it is absent, listUrl stays the initial empty list.
        val list = intent.extras?.getString("list")?.split(",")?.filter { it.isNotEmpty() }
        if (null != list) {
            listUrl = list.toMutableList()
        }
        KLog.e("---listUrl=" + GsonTool.toJsonStr(listUrl))
        // Example: an extra of ",," splits into three empty strings, which are all filtered out.
        // listUrl then becomes empty and the drawables are shown.
        if (Utils.isEmpty(listUrl)) {
            initGuideView(getUsertGuides(), skipClass)
        } else {
            initGuideView(listUrl, skipClass)
        }
    }


    override fun getGuideResourceList(): List<Any> {
        return ArrayList()
    }

    /**
     * These are the fallback pages, used when no usable URL list was passed.
     */
    fun getUsertGuides(): List<Any> {
        return mutableListOf(R.drawable.guide_img_1, R.drawable.guide_img_2, R.drawable.guide_img_3)
    }

}
