/*
 * Drops any click that comes less than 500 ms after the last accepted one and passes the rest to
 * onMultiClick.
 */
package com.lm.sgb.callback;

import android.view.View;

/**
 * @Des 防止多次点击
 */
public abstract class OnMultiClickListener implements View.OnClickListener {
    // 两次点击按钮之间的点击间隔不能少于500毫秒  
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Static, so every instance shares one window: a click on one button also blocks a click on
     * another for 500 ms.
     */
    private static long lastClickTime;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }
}
