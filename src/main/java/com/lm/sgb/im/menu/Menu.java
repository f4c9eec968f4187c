/*
 * Builds a drop-down add menu as a vertical list of TextViews inside a focusable PopupWindow
 * anchored to the given view. A tap on an item first dismisses the popup and then posts an
 * EventMessage with that item's code through EventBusTool, so the screen reacts by listening for
 * events rather than through a callback. A menuType other than 1 produces a popup with no items.
 */
package com.lm.sgb.im.menu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import sgb.lm.com.commonlib.manager.EventCode;
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool;
import sgb.lm.com.commonlib.tools.eventbus.EventMessage;

/**
 * The add menu that drops down under a title bar. Type 1 (the contacts screen) offers
 * "添加联系人" and "新的联系人", posted as events 4097 and 4098 for the screen to open.
 */
public class Menu {
    private final PopupWindow popup;
    private final View anchor;

    public Menu(Activity activity, View anchor, int menuType) {
        this.anchor = anchor;
        LinearLayout items = new LinearLayout(activity);
        items.setOrientation(LinearLayout.VERTICAL);
        items.setBackgroundColor(0xFFFFFFFF);
        if (menuType == 1) {
            addItem(items, "添加联系人", EventCode.POPUP_ADD_FRIENDS);
            addItem(items, "新的联系人", EventCode.POPUP_NEW_FRIENDS);
        }
        // Focusable and outside-touchable, so a tap outside the popup or the back key closes it.
        popup = new PopupWindow(items, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
    }

    private void addItem(LinearLayout items, String text, final int code) {
        TextView item = new TextView(items.getContext());
        item.setText(text);
        item.setPadding(32, 24, 32, 24);
        item.setOnClickListener(v -> {
            hide();
            // The popup is hidden before the event is posted.
            EventBusTool.INSTANCE.post(new EventMessage<>(code));
        });
        items.addView(item);
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void show() {
        popup.showAsDropDown(anchor);
    }

    public void hide() {
        popup.dismiss();
    }
}
