// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A settings row: its label (android:contentDescription), its current value and, when it leads on, an arrow. */
public class LineControllerView extends LinearLayout {
    private final TextView content;
    private final TextView arrow;

    public LineControllerView(Context context) {
        this(context, null);
    }

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView name = new TextView(context);
        name.setText(getContentDescription());
        content = new TextView(context);
        arrow = new TextView(context);
        arrow.setText(">");
        arrow.setVisibility(GONE);
        addView(name);
        addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(arrow);
    }

    public String getContent() {
        return content.getText().toString();
    }

    public void setContent(String text) {
        content.setText(text);
    }

    public void setCanNav(boolean canNav) {
        arrow.setVisibility(canNav ? VISIBLE : GONE);
    }
}
