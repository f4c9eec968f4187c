/*
 * Binds comment image cells and loads each URL into them through GlideUtil, with a placeholder.
 * With type 0, each cell is a square sized from the screen width by how many items the adapter
 * holds. With any other type, the height is set to 270 after the first layout pass, and the width
 * comes from the layout.
 */
package com.lm.sgb.ui.life

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lm.sgb.R
import com.lm.sgb.entity.preview.ImageViewInfo
import com.lm.sgb.luckpan.utils.GlideUtil

import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils

class CommentsImagAdapter(data: List<ImageViewInfo>) :
    BaseQuickAdapter<ImageViewInfo, BaseViewHolder>(R.layout.view_comment_imag_item, data) {
    /**
     * Meant to be set before binding. 0 selects width-based squares; any other value selects the
     * fixed height.
     */
    var type: Int = 0
    override fun convert(helper: BaseViewHolder, item: ImageViewInfo) {

        val imageView: ImageView = helper.getView(R.id.iv_image)
        val params: ViewGroup.LayoutParams = imageView.layoutParams
        val width = DensityUtils.getScreenWidth(mContext)

        if (type == 0) {
            // Sizes by the whole list size, not by position. On a 1080px-wide screen, one image is
            // 810×810, two are 540 each, and three or more are 360 each.
            when (data.size) {
                1 -> {
                    params.width = (width * 0.75).toInt()
                    params.height = (width * 0.75).toInt()
                }
                2 -> {
                    params.width = width / 2
                    params.height = width / 2
                }
                else -> {
                    params.width = width / 3
                    params.height = width / 3
                }
            }
        } else {
            // Waits for the view's first global layout and removes itself so it runs once. It then
            // sets the height to 270 px and reassigns params so the change takes effect.
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() { //加载完成的回调中处理逻辑
                    imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    //高度固定为270
                    params.height = 270
                    imageView.layoutParams = params
                }
            });
        }

        // Applied immediately in both branches. In the non-zero branch, the listener later changes
        // this same params object.
        imageView.layoutParams = params
        GlideUtil.normal(R.drawable.placeholder_chart, mContext, item.url, imageView)


    }
}
