/*
 * Lays a row of six equal-width bordered boxes under an EditText that covers them, with
 * transparent text and no cursor, so taps and typing reach the field while the boxes show what was
 * typed. Each text change runs showCode, which copies character i into box i and compares the new
 * length with the flag kept from the previous change to choose the listener call. Input is capped
 * at six characters and the keyboard asks for capitals.
 */
package com.lm.sgb.widget.verifycode;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-box code input (the invitation code). Typing goes into one hidden field; each box shows
 * one character. The listener hears inputComplete() when all six are filled and
 * invalidContent() when a filled code loses a character again.
 */
public class VerifyCodeView extends FrameLayout {
    /**
     * Sets the box count, the length filter and the completeness test together, so changing it
     * changes all three.
     */
    private static final int LENGTH = 6;

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }

    private final EditText editText;
    private final TextView[] boxes = new TextView[LENGTH];
    private InputCompleteListener inputCompleteListener;
    /**
     * Whether the previous text had all six characters; it lets invalidContent fire only on the
     * step from full to shorter.
     */
    private boolean complete;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            border.setStroke((int) density, Color.parseColor("#CCCCCC"));
            border.setCornerRadius(4 * density);
            box.setBackground(border);
            // Width 0 with weight 1 splits the row evenly among the six boxes, each 48 dp tall.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (48 * density), 1f);
            lp.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        // Added after the row, so it lies on top in the FrameLayout and receives the touches; with
        // no background the boxes show through.
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        // The filter trims input to six characters, which keeps showCode's box indexes in range.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
            }
        });
    }

    private void showCode(String code) {
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        // Example: "ABC12" to "ABC123" calls inputComplete; back to "ABC12" calls invalidContent;
        // then to "ABC1" calls nothing; replacing a full code with another full one calls
        // inputComplete again.
        boolean nowComplete = code.length() == LENGTH;
        if (inputCompleteListener != null) {
            if (nowComplete) {
                inputCompleteListener.inputComplete();
            } else if (complete) {
                inputCompleteListener.invalidContent();
            }
        }
        // Updated even when no listener is set, so a listener set later still sees the correct
        // transitions.
        complete = nowComplete;
    }

    /** The code typed so far. */
    public String getEditContent() {
        return editText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }
}
