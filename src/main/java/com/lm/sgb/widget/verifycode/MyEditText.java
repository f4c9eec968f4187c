/*
 * An edit text that holds its cursor at the end of its text and ignores a touch-down arriving
 * within 500 ms of the previous one.
 */
package com.lm.sgb.widget.verifycode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {
    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        //始终将光标定位到最后
        super.onSelectionChanged(selStart, selEnd);
        // Any selection change, including one from a tap inside the text, is replaced by a cursor
        // at the end.
        setSelection(getText().length());
    }

    private long lastTime = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            long curTime = System.currentTimeMillis();
            // 防止光标乱跳
            if (curTime - lastTime < 500) {
                lastTime = curTime;
                return true;
            }
            lastTime = curTime;
        }
        return super.onTouchEvent(event);
    }
}
