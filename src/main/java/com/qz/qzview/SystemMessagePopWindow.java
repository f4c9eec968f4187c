/*
 * Shows a small fixed-size popup holding one button that reports, through the given handler, which
 * item it was opened for. The constructor sizes it to 80×45 dp and sets a background, outside
 * touch and focus, so taps outside dismiss it. It then inflates R.layout.popwindow and wires the
 * button. showPopUp records the position, and a button click sends message 112 with that position
 * in arg1.
 */
package com.qz.qzview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.lm.sgb.R;
import com.qz.qzutils.QUtils;

public class SystemMessagePopWindow extends PopupWindow {
    private View view;
    private Button bt;
    private Context context;
    private Handler handler;
    private int position;
    private int pop_width;
    private int pop_height;

    public SystemMessagePopWindow(Context context, Handler handler) {
        super();
        this.context = context;
        this.handler = handler;
        pop_width = QUtils.dp2px(context, 80);
        pop_height = QUtils.dp2px(context, 45);
        setWidth(pop_width);
        setHeight(pop_height);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        view = LayoutInflater.from(context).inflate(R.layout.popwindow, null);
        setContentView(view);
        init();
    }

    private void init() {
        bt = view.findViewById(R.id.pop_bt);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 112;
                // Holds the value from the latest showPopUp, or 0 if the popup was never shown.
                msg.arg1 = position;
                handler.sendMessage(msg);
            }
        });
    }

    public void showPopUp(View parent, int position) {
        this.position = position;
        int[] getXD = new int[2];
        // Only the y coordinate is used. With the anchor at y=500, height 45dp at density 2
        // (90px), the top lands at 500-90-10=400.
        parent.getLocationOnScreen(getXD);
        // Centered horizontally on screen, just above the anchor view
        showAtLocation(parent, 0, (int) (QUtils.dm_width / 2.0 - pop_width / 2.0), getXD[1] - getHeight() - 10);
    }


}
