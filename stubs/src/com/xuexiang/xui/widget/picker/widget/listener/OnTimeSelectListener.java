/*
 * Stand-in for the XUI 1.1.x library (com.xuexiang.xui), written for this app: the date picker's
 * confirm callback.
 */
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelected(Date date, View view);
}
