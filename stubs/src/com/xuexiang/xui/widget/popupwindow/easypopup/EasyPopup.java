/*
 * Stand-in for the XUI 1.1.x library (com.xuexiang.xui), written for this app: a PopupWindow
 * around an inflated layout, placed beside an anchor view as XUI's gravities ask, inside the screen.
 */
package com.xuexiang.xui.widget.popupwindow.easypopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {
    /** Vertical placement for showAtAnchorView, XUI's number: below the anchor (else on its middle). */
    public static final int VERTICAL_BELOW = 2;
    /** Horizontal placement for showAtAnchorView, XUI's number: right of the anchor (else centred on it). */
    public static final int HORIZONTAL_RIGHT = 2;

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
     * Shows the popup beside the anchor, measured to its content and kept inside the screen.
     *
     * @param vertGravity  VERTICAL_BELOW, or another number for the anchor's middle
     * @param horizGravity HORIZONTAL_RIGHT, or another number to centre it on the anchor
     * @param x            extra horizontal offset in pixels
     * @param y            extra vertical offset in pixels
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        DisplayMetrics screen = anchor.getResources().getDisplayMetrics();
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.AT_MOST));
        int width = mContentView.getMeasuredWidth(), height = mContentView.getMeasuredHeight();
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        int left = at[0] + x + (horizGravity == HORIZONTAL_RIGHT ? anchor.getWidth() : (anchor.getWidth() - width) / 2);
        int top = at[1] + y + (vertGravity == VERTICAL_BELOW ? anchor.getHeight() : (anchor.getHeight() - height) / 2);
        left = Math.max(0, Math.min(left, screen.widthPixels - width));
        top = Math.max(0, Math.min(top, screen.heightPixels - height));
        mPopupWindow.setWidth(width);
        mPopupWindow.setHeight(height);
        mPopupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START, left, top);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
