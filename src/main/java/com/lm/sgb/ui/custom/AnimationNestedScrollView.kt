/*
 * Forwards each scroll change to a registered listener as scrollY scaled by 0.65, and signals once
 * when the view reaches the bottom of its first child, meaning height plus scrollY equals that
 * child's height. Without a listener nothing is computed.
 */
package com.lm.sgb.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * 带动画监听的ScollerView
 *
 */
open class AnimationNestedScrollView : NestedScrollView {
    private var listener: OnAnimationScrollChangeListener? = null
    var _calCount = 0

    constructor(context: Context) : super(context)


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setOnAnimationScrollListener(listener: OnAnimationScrollChangeListener) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (listener != null) {
            // For example, scrollY 200 is reported as 130f.
            listener!!.onScrollChanged(this.scrollY * 0.65f)
			//获取ScrollView包含的内容视图
            val childAt = getChildAt(0)

			//如果 ScrollView 的高度 + ScrollView 滚过的距离 = ScrollView包含的内容的高  就认为滚到底部了
            if (height + scrollY == childAt.height) {
                _calCount++
				//滚动到底部只会触发一次
                if (_calCount == 1) {
                    listener!!.srollToBottom()
                }
            } else {
                // Resetting at any position other than the bottom lets the bottom signal fire
                // again after the user scrolls away and back.
                _calCount = 0
            }
        }
    }


    interface OnAnimationScrollChangeListener {

        fun onScrollChanged(dy: Float)

        fun srollToBottom()
    }

}
