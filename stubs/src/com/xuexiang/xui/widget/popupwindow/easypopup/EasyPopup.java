/*
 * Stand-in for the XUI 1.1.x library (com.xuexiang.xui), written for this app: a PopupWindow
 * around an inflated layout, placed relative to an anchor view.
 */
package com.xuexiang.xui.widget.popupwindow.easypopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {
    /** Vertical placement for showAtAnchorView. */
    public static final int VERTICAL_CENTER = 0, VERTICAL_BELOW = 2;
    /** Horizontal placement for showAtAnchorView. */
    public static final int HORIZONTAL_CENTER = 0, HORIZONTAL_ALIGN_RIGHT = 2;

    private final Context mContext;
    private int mLayoutId;
    private boolean mFocusAndOutsideEnable;
    private View mContentView;
    private PopupWindow mPopupWindow;

    public EasyPopup(Context context) {
        mContext = context;
    }

    public EasyPopup setContentView(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    /** When enabled the popup takes focus and closes on a touch outside it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup createPopup() {
        mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, mFocusAndOutsideEnable);
        if (mFocusAndOutsideEnable) {
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    public View getView(int viewId) {
        return mContentView.findViewById(viewId);
    }

    /**
     * Shows the popup next to the anchor.
     *
     * @param vertGravity  VERTICAL_CENTER or VERTICAL_BELOW
     * @param horizGravity HORIZONTAL_CENTER, or HORIZONTAL_ALIGN_RIGHT to line up with the anchor's
     *                     right edge
     * @param x            extra horizontal offset in pixels
     * @param y            extra vertical offset in pixels
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = mContentView.getMeasuredWidth(), height = mContentView.getMeasuredHeight();
        int offsetY = vertGravity == VERTICAL_BELOW ? 0 : -(anchor.getHeight() + height) / 2;
        int offsetX = horizGravity == HORIZONTAL_ALIGN_RIGHT ? anchor.getWidth() - width : (anchor.getWidth() - width) / 2;
        mPopupWindow.showAsDropDown(anchor, offsetX + x, offsetY + y, Gravity.NO_GRAVITY);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
