/*
 * Stand-in for the XUI 1.1.x library (com.xuexiang.xui), written for this app: the options
 * picker's confirm callback.
 */
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /**
     * @return true to keep the picker open, false to close it
     */
    boolean onOptionsSelect(View view, int options1, int options2, int options3);
}
