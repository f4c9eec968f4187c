/*
 * Shows a plain list of strings in a white dropdown under an anchor, sized to the anchor's width
 * when shown. setAdadata replaces the items. A tap passes the adapter, view and position to the
 * ItemClickListener, with 0 as the last argument, and then closes the window. The window neither
 * takes focus nor closes on an outside touch, so it stays until an item is tapped or dismiss is
 * called.
 */
package com.lm.sgb.widget.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.utils.CommonTool;
import com.lm.sgb.R;
import com.lm.sgb.widget.popwindow.typesInterface.ItemClickListener;

import java.util.List;

import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils;

public class TypesPopupWindow extends PopupWindow {
    private Context context;
    private int[] location = new int[2];
    private BaseQuickAdapter iteminquiryAdapter;
    private ItemClickListener itemclicklistener;

    public void setAdadata(List<String> infoList) {
        iteminquiryAdapter.setNewData(infoList);
    }

    /**
     * Must be set before an item is tapped, since the click handler calls it directly.
     */
    public void setItemclicklistener(ItemClickListener itemclicklistener) {
        this.itemclicklistener = itemclicklistener;
    }

    public TypesPopupWindow(Context context) {
        this.context = context;
        setreyc(LayoutInflater.from(context).inflate(R.layout.module_popwindow_info, null, false));
    }

    private void setreyc(View inflate) {
        int phoneHeight = DensityUtils.getScreenHeight(context);


        int statusBarHeight = CommonTool.INSTANCE.getStatusBarHeight(context);

        int maxPhoneHeight = phoneHeight / 2;
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);


        RecyclerView recyclerView = inflate.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        iteminquiryAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_iteminquiry) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String iteminquiryEntity) {
                baseViewHolder.setText(R.id.name, iteminquiryEntity);

            }
        };

        recyclerView.setAdapter(iteminquiryAdapter);

        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Not focusable and not closed by outside touches, so input focus stays in the underlying
        // window; INPUT_METHOD_NEEDED keeps the soft keyboard usable while the list is shown.
        setFocusable(false);
        setOutsideTouchable(false);
        setTouchable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setContentView(inflate);
    }

    /**
     * The width is read from the anchor at call time, so the anchor should already be laid out, or
     * the window gets a width of 0.
     */
    public void Show(View anchor) {
        setWidth(anchor.getWidth());
        iteminquiryAdapter.setOnItemClickListener((adapter, view, position) -> {
            itemclicklistener.ItemClick(adapter, view, position, 0);
            // dismiss runs after the callback, so the listener sees the window still showing.
            dismiss();
        });
        showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor) {
        anchor.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        int anchorHeight = anchor.getMeasuredHeight();
        int screenHeight = DensityUtils.getScreenHeight(context);
        super.showAsDropDown(anchor);

    }
}
