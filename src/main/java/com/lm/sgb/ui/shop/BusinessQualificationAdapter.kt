/*
 * Binds each ImageViewInfo to an image cell and loads its url through GlideUtil. An adapter built
 * with TYPE 1 also sets every bound image's height to 270 pixels once that view's next layout pass
 * has finished.
 */
package com.lm.sgb.ui.shop

import android.view.ViewTreeObserver
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lm.sgb.R
import com.lm.sgb.entity.preview.ImageViewInfo
import com.lm.sgb.luckpan.utils.GlideUtil

class BusinessQualificationAdapter(data: List<ImageViewInfo>, private var TYPE: Int) :
    BaseQuickAdapter<ImageViewInfo, BaseViewHolder>(
        R.layout.adapter_businessqualification, data
    ){
    override fun convert(helper: BaseViewHolder, item: ImageViewInfo) {
        val imageView = helper.getView<ImageView>(R.id.image)
        if(TYPE == 1){
            val params: android.view.ViewGroup.LayoutParams = imageView.getLayoutParams()
            val vto: ViewTreeObserver = imageView.getViewTreeObserver()
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on its first call, so the height is applied once
                    // for each bind and not on every later layout.
                    imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    params.height = 270
                    imageView.setLayoutParams(params)
                }
            })
        }
        // Loading runs for every TYPE, after the layout listener is registered, so the height
        // change and the image load happen independently.
        GlideUtil.normal(mContext,item.url, imageView)
    }
}
