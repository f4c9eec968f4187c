/*
 * Shows a banner image on a HomeFragment from a string response. The JSON is parsed once for the
 * result code; on code 1 its data string is parsed again as a BannerEntity. When that entity's
 * status is 1, its cover image is shown in iv_life_banner, and a click opens WebViewActivity with
 * the banner's link and title.
 */
package com.lm.sgb.ui.main.fragment.home

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.framework.http.StringObserver
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.entity.BannerEntity
import com.lm.sgb.ui.activity.home.WebViewActivity

/**
 * 生活页banner图获取
 */
class HomeFragmentLifeBannerObserver(val fragment: HomeFragment) : StringObserver() {
    override fun onSuccess(resultJson: String) {
        val obtain = GsonTool.getResult(resultJson)
        if (obtain.resultCode == 1) {
            val load = (GsonTool.getObjectByJson(
                obtain.data as String,
                BannerEntity::class.java
            )) as BannerEntity
            if (load.status == 1) {
                // activity!! and requireView() throw if the fragment is detached or has no view
                // when the response arrives.
                Glide.with(fragment.activity!!).load(load.coverImg)
                    .into(fragment.requireView().findViewById<ImageView>(R.id.iv_life_banner))
                fragment.requireView().findViewById<ImageView>(R.id.iv_life_banner)
                    .setOnClickListener(object :
                        View.OnClickListener {
                        override fun onClick(v: View) {
                            // skipId is passed as the URL extra and title as the position extra.
                            fragment.startActivity(
                                Intent(fragment.activity, WebViewActivity::class.java)
                                    .putExtra("URL", load.skipId)
                                    .putExtra("position", load.title)
                            )
                        }

                    })

            }

        }
    }

    /**
     * A failed request leaves the banner as it was, with no click handler added.
     */
    override fun onFail(e: Throwable?) {}

}
