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
    /** Vertical placement for showAtAnchorView, XUI's numbers. */
    public static final int VERTICAL_CENTER = 0, VERTICAL_ABOVE = 1, VERTICAL_BELOW = 2, VERTICAL_ALIGN_TOP = 3,
            VERTICAL_ALIGN_BOTTOM = 4;
    /** Horizontal placement for showAtAnchorView, XUI's numbers. */
    public static final int HORIZONTAL_CENTER = 0, HORIZONTAL_LEFT = 1, HORIZONTAL_RIGHT = 2, HORIZONTAL_ALIGN_LEFT = 3,
            HORIZONTAL_ALIGN_RIGHT = 4;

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
     * @param vertGravity  VERTICAL_CENTER (on the anchor's middle), VERTICAL_ABOVE, VERTICAL_BELOW,
     *                     VERTICAL_ALIGN_TOP or VERTICAL_ALIGN_BOTTOM (edges lined up with the anchor's)
     * @param horizGravity HORIZONTAL_CENTER, HORIZONTAL_LEFT (left of the anchor), HORIZONTAL_RIGHT
     *                     (right of it), HORIZONTAL_ALIGN_LEFT or HORIZONTAL_ALIGN_RIGHT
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
        int left = at[0] + x, top = at[1] + y;
        switch (horizGravity) {
            case HORIZONTAL_LEFT: left -= width; break;
            case HORIZONTAL_RIGHT: left += anchor.getWidth(); break;
            case HORIZONTAL_ALIGN_RIGHT: left += anchor.getWidth() - width; break;
            case HORIZONTAL_CENTER: left += (anchor.getWidth() - width) / 2; break;
            default: break;
        }
        switch (vertGravity) {
            case VERTICAL_ABOVE: top -= height; break;
            case VERTICAL_BELOW: top += anchor.getHeight(); break;
            case VERTICAL_ALIGN_BOTTOM: top += anchor.getHeight() - height; break;
            case VERTICAL_CENTER: top += (anchor.getHeight() - height) / 2; break;
            default: break;
        }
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
