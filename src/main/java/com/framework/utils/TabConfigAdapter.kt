/*
 * Supplies the tabs of a MagicIndicator navigator: one title view per string in the list and one
 * line indicator. Sizes come in as pt and are converted to pixels here with DensityUtils. Colors
 * come in as resource ids and are resolved against the context. Tapping a title switches the
 * linked ViewPager to that page, so tabs and pages must share the same indexes.
 */
package com.framework.utils

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.lm.sgb.R
import com.lm.sgb.ui.order.provide.ColorFlipPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils

/**
 * @param mDataList 当前的文本数据
 * @param lineHeight 指示器高度
 * @param linewidth 指示器宽度
 * @param lineColor 指示器颜色指定
 * @param textSize 文本大小指定
 * @param viewPager 关联的 ViewPager，并设置监听
 */
class TabConfigAdapter(
    private val mDataList: List<String>?,
    private val lineHeight: Int,
    private val linewidth: Int,
    private val lineColor: Int,
    private val textSize: Int,
    private val viewPager: ViewPager
) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        // A null list reports zero tabs.
        return mDataList?.size ?: 0
    }


    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY draws the line at the fixed lineWidth instead of matching the title width.
        // The corner radius is fixed at 5 pt, and lineColor is resolved as a color resource id.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineHeight = DensityUtils.pt2px(context, lineHeight.toFloat()).toFloat()  // 指示器高度
        indicator.lineWidth = DensityUtils.pt2px(context, linewidth.toFloat()).toFloat()   // 指示器宽度
        // 指示器圆角
        indicator.roundRadius = DensityUtils.pt2px(context, 5f).toFloat()
        // 指示器颜色
        indicator.setColors(ContextCompat.getColor(context, lineColor))
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simpleTitleView = ColorFlipPagerTitleView(context)

        // With a null list the title text is set to null.
        simpleTitleView.text = mDataList?.get(index)

        // The size goes from pt to px and then back to sp, because textSize takes sp. For example,
        // textSize 14 becomes its pixel count, which is then divided by the scaled density.
        simpleTitleView.textSize = DensityUtils.px2sp(context, DensityUtils.pt2px(context, textSize.toFloat()).toFloat()).toFloat()
        simpleTitleView.typeface = Typeface.DEFAULT
        simpleTitleView.normalColor = ContextCompat.getColor(context, R.color.qz1E)
        simpleTitleView.selectedColor = ContextCompat.getColor(context, R.color.qzF60)

        //点击事件
        simpleTitleView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // index is captured per title view, so each title opens its own page.
                viewPager.currentItem = index
            }
        })
        return simpleTitleView
    }
}
