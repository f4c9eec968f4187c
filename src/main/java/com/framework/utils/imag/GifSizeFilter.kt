/*
 * A Matisse picker filter that rejects GIF items that are too small or too large. filter first
 * asks the base class's needFiltering whether the item's type is in constraintTypes, which holds
 * only GIF. Only for such items does it read the pixel bounds from the content URI and compare
 * them and the byte size with the limits given to the constructor.
 */
package com.framework.utils.imag

import android.content.Context

import com.lm.sgb.R
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils

/**
 * 加载gif图片过滤器
 */
class GifSizeFilter(private val mMinWidth: Int, private val mMinHeight: Int, private val mMaxSize: Int) : Filter() {

    override fun constraintTypes() = object : HashSet<MimeType>() {
        init {
            add(MimeType.GIF)
        }
    }

    override fun filter(context: Context, item: Item): IncapableCause? {
        if (!needFiltering(context, item)) {
            return null
        }
        val bitmapBound = PhotoMetadataUtils.getBitmapBound(context.contentResolver, item.contentUri)
        // Fails if the width or height is below its minimum, or the size is above mMaxSize. A
        // value exactly at a limit passes: a 100-pixel-wide GIF with mMinWidth 100 is accepted.
        return if (bitmapBound.x < mMinWidth || bitmapBound.y < mMinHeight || item.size > mMaxSize) {
            IncapableCause(
                1,
                context.getString(
                    R.string.app_name, mMinWidth,
                    PhotoMetadataUtils.getSizeInMB(mMaxSize.toLong()).toString()
                )
            )
        } else null
    }
}
