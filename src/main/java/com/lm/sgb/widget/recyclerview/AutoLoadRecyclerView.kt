/*
 * Extends RecyclerView with a scroll listener that has two jobs. First, it pauses Glide requests
 * while the user drags and resumes them when the list settles or goes idle. When scrolling stops
 * with the last item fully visible after a downward scroll, it also asks the listener to load
 * more. Second, it keeps two scaled scroll totals. mScrollYReal covers the whole list and drives
 * the back-to-top flag. mScrollYOK grows only while item 0 is the first visible item, and it feeds
 * onScrollChanged and a 0 to 1 progress measured against totalSlidingHeight.
 */
package com.lm.sgb.widget.recyclerview

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import sgb.lm.com.commonlib.image.GlideApp
import sgb.lm.com.commonlib.tools.KLog

/**
 * 自动加载图片的RecyclerView
 */
open class AutoLoadRecyclerView @JvmOverloads constructor(context: Context,
                                                          attrs: AttributeSet? = null,
                                                          defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {
    /**
     * This factor scales the vertical fling velocity; at 1.0, flings keep their normal speed.
     */
    private val scale = 1.0f//速度恒定
    var isSlidingToLast: Boolean = false//正在向底部滚动
    private var mListener: OnAnimationScrollChangeListener? = null
    open var mScrollYReal = 0f//真实滚动
    open var mScrollYOK = 0f//滚不动的话中止滚动（用于差值）
    var totalSlidingHeight = 0f//滚动总距离
    var magnification = 0.65f//放大率
    var backToTop = false

    init {
        addOnScrollListener(ImageAutoLoadScrollListener())
    }

    open fun setOnAnimationScrollListener(listener: OnAnimationScrollChangeListener) {
        mListener = listener
    }

    /**
     * A totalSlidingHeight above 0 turns on the onPercentage callbacks.
     */
    open fun setOnAnimationScrollListener(listener: OnAnimationScrollChangeListener, totalSlidingHeight: Float) {
        mListener = listener
        this.totalSlidingHeight = totalSlidingHeight
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        return super.fling(velocityX, (velocityY * scale).toInt())
    }

    interface OnAnimationScrollChangeListener {
        fun onScrollChanged(dy: Float);//y轴滚动
        fun isFloatingActionButton(isFloating: Boolean);//是否显示到顶端按钮
        fun onPercentage(percentage: Float);//当前百分比
        fun onloadMore();//加载更多
    }

    inner class ImageAutoLoadScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The cast throws unless the layout manager is a LinearLayoutManager or a subclass of
            // it.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val position = layoutManager.findFirstVisibleItemPosition()
            if (mListener != null) {
                if (dy > 0) {
                    isSlidingToLast = true
                    // A dy of 100 adds 65 here. mScrollYOK counts the same amount only while item
                    // 0 leads, so it measures movement within the top item.
                    mScrollYReal += magnification * dy//执行差值
                    if (position == 0) {
                        mScrollYOK += magnification * dy;
                    }
                } else if (dy < 0) {
                    isSlidingToLast = false
                    mScrollYReal += magnification * dy//执行差值
                    if (position == 0) {
                        mScrollYOK += magnification * dy;
                    }
                }
                //------------------------------------------双控------------------------------------------
                if (mScrollYOK < 0) {
                    mScrollYOK = 0f
                }
                // A dy of 0 with item 0 first, as RecyclerView reports after a layout pass, also
                // resets the whole-list total.
                if (mScrollYReal < 0 || (dy == 0 && position == 0)) {
                    mScrollYReal = 0f
                }
                //移动监听-监听才动
                if (position == 0) {
                    mListener!!.onScrollChanged(mScrollYOK)
                    //设置百分比
                    if (totalSlidingHeight > 0) {
                        var percentage = 0f
                        percentage = if (mScrollYOK <= totalSlidingHeight) {
                            mScrollYOK / totalSlidingHeight
                        } else {
                            1f
                        }
                        mListener!!.onPercentage(percentage)
                    }
                }
                // The flag is reported on every scroll event. It turns true past 2500 scaled,
                // which is about 3846 raw pixels at 0.65.
                mListener!!.isFloatingActionButton(mScrollYReal > 2500)
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //找到最后一个Item
                val lastVisiblePosition = layoutManager!!.findLastCompletelyVisibleItemPosition()
                // An empty list gives -1 on both sides, so load more can fire then too.
                if (lastVisiblePosition == layoutManager.itemCount - 1) {
                    //如果正在向底部滚动
                    if (isSlidingToLast) {
                        if (mListener != null) {
                            mListener!!.onloadMore();
                        }
                    }
                }
            }
            when (newState) {
                // Resuming on settling loads images as soon as the finger lifts, even while a
                // fling is still moving.
                RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_SETTLING -> try {
                    if (context != null) {
                        GlideApp.with(context).resumeRequests()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    KLog.e("----异常")
                }
                RecyclerView.SCROLL_STATE_DRAGGING ->
                    try {
                        if (context != null) {
                            // Requests are paused only while the user drags.
                            GlideApp.with(context).pauseRequests()
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        KLog.e("----异常")
                    }
            }
        }

    }
}
