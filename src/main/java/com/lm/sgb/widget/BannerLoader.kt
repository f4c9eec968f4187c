/*
 * Adapts the banner library's image loader: each slot gets a RoundImageView, and non-null views
 * load their path through GlideUtil.normal with R.drawable.banner_imag_bg.
 */
package com.lm.sgb.widget

import android.content.Context
import android.widget.ImageView

import com.lm.sgb.R
import com.lm.sgb.RoundImageView
import com.lm.sgb.luckpan.utils.GlideUtil
import com.youth.banner.loader.ImageLoader

class BannerLoader : ImageLoader() {
    override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
        if (imageView != null) {
            // A null context throws here, because it is forced non-null.
            GlideUtil.normal(R.drawable.banner_imag_bg, context!!, path, imageView)
        }
    }

    override fun createImageView(context: Context): ImageView {
        return RoundImageView(context)
    }
}
