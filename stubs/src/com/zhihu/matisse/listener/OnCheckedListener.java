// Stand-in for Matisse 0.5 (com.zhihu.android:matisse is not served), written for this app.
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
