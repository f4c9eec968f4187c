// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A settings row: a content text, with a ">" mark when the row leads somewhere. */
public class LineControllerView extends LinearLayout {
    private final TextView content;
    private final TextView navArrow;

    public LineControllerView(Context context) {
        this(context, null);
    }

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        content = new TextView(context);
        navArrow = new TextView(context);
        navArrow.setText(">");
        navArrow.setVisibility(GONE);
        addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(navArrow);
    }

    public void setCanNav(boolean canNav) {
        navArrow.setVisibility(canNav ? VISIBLE : GONE);
    }

    public String getContent() {
        return content.getText().toString();
    }

    public void setContent(String text) {
        content.setText(text);
    }
}
