/*
 * Reshapes a Material TabLayout. For each tab view in its first child strip, it clears the padding
 * and sets a fixed width of 80 pt with 10 pt margins on both sides. It reads each tab's private
 * mTextView field through reflection to get the text width. A missing or inaccessible field prints
 * the stack trace and ends the loop, leaving later tabs unchanged.
 */
package com.framework.utils

import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import java.lang.reflect.Field
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils

internal class TabReflexRunnable(private val tabLayout: TabLayout) :
    Runnable {
    override fun run() {
        try {
            // The first child is cast to the strip holding the tab views, and a ClassCastException
            // here is not among the caught exceptions.
            val mTabStrip = tabLayout.getChildAt(0) as LinearLayout
            val dp10 = DensityUtils.pt2px(tabLayout.context, 10f)
            for (i in 0 until mTabStrip.childCount) {
                val tabView = mTabStrip.getChildAt(i)


                //拿到tabView的mTextView属性
                var mTextViewField: Field? = null
                mTextViewField = tabView.javaClass.getDeclaredField("mTextView")
                mTextViewField.isAccessible = true
                var mTextView: TextView? = null
                mTextView = mTextViewField.get(tabView) as TextView
                tabView.setPadding(0, 0, 0, 0)

                //获取文字宽度
                var width = 0
                // A text view that has not been laid out reports width 0, so it is measured with
                // unspecified specs (0, 0) to get its natural width.
                width = if (mTextView.getWidth() == 0) {
                    mTextView.measure(0, 0)
                    mTextView.getMeasuredWidth()
                } else {
                    mTextView.getWidth()
                }
                var params: LinearLayout.LayoutParams? = null
                params = tabView.layoutParams as LinearLayout.LayoutParams
                // The width is fixed regardless of the text, so every tab takes 80 pt plus 20 pt
                // of margin.
                params.width = DensityUtils.pt2px(tabLayout.context, 80f)
                params.leftMargin = dp10
                params.rightMargin = dp10
                tabView.setLayoutParams(params)
                tabView.invalidate()
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

}
