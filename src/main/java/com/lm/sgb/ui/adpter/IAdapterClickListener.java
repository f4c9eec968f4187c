/*
 * Callback that reports a click with two int positions, outer and inner.
 */
package com.lm.sgb.ui.adpter;

public interface IAdapterClickListener {
    /**
     * 点击回调
     */
    void adapterClick(int outer, int inner);
}
