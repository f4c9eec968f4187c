package com.framework.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lm.sgb.entity.LifeEntity
import com.lm.sgb.ui.life.CommentsImagAdapter
import kotlin.jvm.internal.Ref

/**
 * @param gridLayoutManager 当前的图片 GridLayoutManager
 * @param spanCount 展示的图片列数
 * @param mContext 上下文
 * @param recyclerView 展示图片的 recyclerView
 * @param type 图片所在页面
 * @param item 图片的所在的当前条目
 * @param listener 点击事件监听器
 */
internal class ImageItemClickListener(
    private val gridLayoutManager: GridLayoutManager,
    private val commentsImagAdapter: CommentsImagAdapter,
    private val img: String,
    private val spanCount: Ref.IntRef,
    private val mContext: Context,
    private val recyclerView: RecyclerView,
    private val type: Int,
    private val item: LifeEntity.UserDynamicListBean?,
    private val listener: CommonTool.OnPressClickListener?,
    private val hostPosition: Int
) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A null item skips the callback, but the preview still opens.
        item?.let {
            listener?.onPressClick(it, hostPosition)
        }
        // position is the tapped image's index within this grid adapter, while hostPosition is the
        // row index given to the listener.
        CommonTool.toPreview(mContext, position, gridLayoutManager, commentsImagAdapter)
    }
}
