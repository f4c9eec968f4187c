package com.lm.sgb.widget.popwindow.typesInterface;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Told which item of a popup's list was picked (TypesPopupWindow passes 0 as type).
 */
public interface ItemClickListener {
    void ItemClick(BaseQuickAdapter adapter, View view, int position, int type);
}
