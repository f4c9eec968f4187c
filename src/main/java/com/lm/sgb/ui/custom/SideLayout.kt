/*
 * Makes a two-child row whose second child is a side menu revealed by swiping left. onMeasure
 * records the menu's width as the full drag distance. onTouchEvent tracks the leftward drag and,
 * on release or cancel, snaps it to open or closed at the halfway mark, telling the listener.
 * open() and close() start the Scroller, and computeScroll applies it through scrollTo.
 */
package com.lm.sgb.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.Scroller

class SideLayout : LinearLayout {
    /**
     * This is the side menu's width. It is set only when exactly two children are present and
     * stays 0 otherwise.
     */
    private var distanceX = 0
    //用来记录按下的横坐标
    private var downX = 0f
    //用来记录偏移量
    private var tempX = 0f
    //用来记录菜单的开闭状态
    private var isOpen = false
    var listener: OnScrollChange? = null

    constructor(context: Context) : super(context) {
        mScroller = Scroller(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mScroller = Scroller(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mScroller = Scroller(context)
    }

    //用来获取侧边布局的宽度
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (childCount == 2) {
            // 第二个子View为侧边菜单
            val view = getChildAt(1)
            //测量侧边菜单以获取其宽度
            measureChild(view, widthMeasureSpec, heightMeasureSpec)
            distanceX = view.measuredWidth
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> downX =
                event.rawX //记录按下时的原始横坐标

            MotionEvent.ACTION_MOVE -> {
                //偏移量 = 按下的坐标 - 移动时候坐标
                tempX = downX - event.rawX
                // With a 300 px menu, a 120 px drag stays pending and reports closed. A drag at or
                // beyond the width leaves tempX unchanged.
                if (tempX > 0 && tempX < distanceX) {
                    isOpen= false
                    listener?.change(false)
                }
                //向右滑动时把偏移量置为0，让菜单关闭
                else if (tempX < 0) {
                    isOpen= false
                    tempX=0f
                    listener?.change(false)
                }

            }
            MotionEvent.ACTION_CANCEL -> {
                // distanceX/2 is integer division: with a 201 px menu the threshold is 100, so a
                // 100.5 px drag opens.
                if(tempX<distanceX/2) {//内容没过一半，关闭
                    isOpen= false
                    tempX=0f
                    listener?.change(false)
                }else{//过一半，全开
                    tempX=(distanceX).toFloat()
                    isOpen= true
                    listener?.change(true)
                }
            }
            MotionEvent.ACTION_UP -> {
                //手指抬起时，判断是否打开还是关闭
                if (tempX < distanceX / 2) {
                    isOpen= false
                    tempX=0f
                    listener?.change(false)
                } else {
                    // Snapping to the full width makes a later open() scroll exactly to the menu's
                    // edge.
                    tempX=(distanceX).toFloat()
                    isOpen= true
                    listener?.change(true)
                }
            }
        }
        // 菜单打开时消费事件，否则交给父类处理
        return if (!isOpen) {
            super.onTouchEvent(event)
        } else true
    }

    /**
     * This starts a zero-distance scroll at tempX, so computeScroll moves the content straight to
     * the recorded offset.
     */
    fun open(){
        //滚动到当前偏移量的位置
        mScroller?.startScroll(tempX.toInt(), 0,  0, 0)
        invalidate()
    }

    fun close(){
        //滚动回起始位置
        mScroller?.startScroll(0, 0,  0, 0)
        invalidate()
    }

    interface OnScrollChange{
        fun change(open:Boolean)
    }

    //用来计算模拟弹性滑动过程中的坐标
    private var mScroller:Scroller?=null
    /**
     * Runs during drawing. While the Scroller is still active, it applies the current position and
     * invalidates again so the next frame continues.
     */
    override fun computeScroll() {
        super.computeScroll()
        // 这个方法中是用来计算坐标的，根据返回值来判断是否滑动还没有完成
        //mScroller.computeScrollOffset()当滑动没有完成时候，会返回true，如果完成了，返回false
        if (mScroller?.computeScrollOffset() == true) {
            //获取当前scroller中模拟滑动的x ，y坐标
            val currX: Int = mScroller?.currX ?: 0
            val currY: Int =  mScroller?.currY ?: 0
            //使用scrollTo()就可以 将当前控件移动到指定坐标位置
            scrollTo(currX, currY)
            invalidate()
        }
    }

}
