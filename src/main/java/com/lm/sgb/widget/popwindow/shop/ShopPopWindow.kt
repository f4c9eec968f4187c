/*
 * Shows a full-screen shop menu popup in which each icon records a choice code and closes the
 * popup. The overridden dismiss then passes that code to ChooseInterface.confirm and resets it to
 * 0. The init block calls the member function ShopPopWindow, which sets size, focus, outside touch
 * and a transparent background and inflates the layout. As a result, the popup is ready as soon as
 * it is constructed. showAsDropDown grows the height by the anchor's measured height and shifts
 * the popup up by the same amount.
 */
package com.lm.sgb.widget.popwindow.shop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow

import com.lm.sgb.R

import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils

class ShopPopWindow(con: Context?) : PopupWindow() {
    private var chooseInterface: ChooseInterface? = null//单击事件
    private val location = IntArray(2)//锚点在屏幕上的位置
    /**
     * 1 for recent, 2 for my, 3 for shopping, 4 for collection; 0 means close or outside area.
     */
    private var clickLocation = 0//单击值类型区分
    var context: Context? = con

    init {
        ShopPopWindow(con!!, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * 初始化弹出框
     */
    fun ShopPopWindow(context: Context, width: Int, height: Int) {
        setWidth(width)
        // The height argument is ignored; the height always starts at the screen height.
        setHeight(DensityUtils.getScreenHeight(context))
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        // A non-null background lets outside touches dismiss the popup.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = LayoutInflater.from(context).inflate(R.layout.view_shop_popup, null)
        contentView = view
        // This icon leaves clickLocation unchanged, but every dismiss resets it, so it reports 0.
        view.findViewById<ImageView>(R.id.ivTryMakeUpDismiss).setOnClickListener { dismiss() }
        view.findViewById<ImageView>(R.id.ivRecent).setOnClickListener {
            clickLocation = 1
            dismiss()
        }
        view.findViewById<ImageView>(R.id.iv_my).setOnClickListener {
            clickLocation = 2
            dismiss()
        }
        //购物车
        view.findViewById<ImageView>(R.id.ivShopping).setOnClickListener {
            clickLocation = 3
            dismiss()
        }
        //收藏
        view.findViewById<ImageView>(R.id.ivCollection).setOnClickListener {
            clickLocation = 4
            dismiss()
        }
        view.findViewById<LinearLayout>(R.id.ll_out).setOnClickListener {
            clickLocation = 0
            dismiss()
        }



    }


    /** 关闭弹窗并回调点击的位置 */
    override fun dismiss() {
        super.dismiss()
        // Every dismissal, including back or outside touch, reports the stored code. Without a
        // listener, the code is only reset.
        if (chooseInterface != null) {
            chooseInterface!!.confirm(clickLocation)
        }
        clickLocation = 0
    }

    /**
     * 获取坐标值并在锚点处弹出
     */
    override fun showAsDropDown(anchor: View) {
        anchor.getLocationOnScreen(location)
        val offset = anchor.measuredHeight
        // With a 1920 screen and a 120 anchor, the height is 2040. The -120 offset starts the
        // popup at the anchor's top, so the popup covers the anchor as well.
        height = DensityUtils.getScreenHeight(context) + offset
        super.showAsDropDown(anchor, 0, -offset)
    }

    interface ChooseInterface {
        /**
         * 回调的方法-即点击的是哪一个功能点
         * 0 取消弹窗
         */
        fun confirm(position: Int)
    }

    /**
     * 单击事件的对外接口
     * @param chooseInterface
     */
    fun setChooseInterface(chooseInterface: ChooseInterface) {
        this.chooseInterface = chooseInterface
    }


}
