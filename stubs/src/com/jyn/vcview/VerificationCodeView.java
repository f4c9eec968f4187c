// Stand-in for VerificationCodeView, written for this app: a row of one-character boxes for a
// 6-character code. Typing moves to the next box, delete on an empty box moves back; the listener
// hears every change and the completed code.
package com.jyn.vcview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerificationCodeView extends LinearLayout {

    private static final int BOX_COUNT = 6;

    private final EditText[] boxes = new EditText[BOX_COUNT];
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The attrs reach only LinearLayout, so the count stays at six whatever the layout sets,
        // while the library takes its box count from an XML attribute.
        for (int i = 0; i < BOX_COUNT; i++) {
            boxes[i] = newBox(i);
            addView(boxes[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private EditText newBox(final int index) {
        final EditText box = new EditText(getContext());
        box.setGravity(Gravity.CENTER);
        box.setSingleLine(true);
        box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && index + 1 < BOX_COUNT) {
                    boxes[index + 1].requestFocus();
                }
                codeChanged();
            }
        });
        box.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && box.getText().length() == 0 && index > 0) {
                    boxes[index - 1].setText("");
                    boxes[index - 1].requestFocus();
                    return true;
                }
                return false;
            }
        });
        return box;
    }

    private void codeChanged() {
        StringBuilder code = new StringBuilder();
        for (EditText box : boxes) {
            code.append(box.getText());
        }
        if (onCodeFinishListener == null) {
            return;
        }
        onCodeFinishListener.onTextChange(this, code.toString());
        if (code.length() == BOX_COUNT) {
            onCodeFinishListener.onComplete(this, code.toString());
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        onCodeFinishListener = listener;
    }

    /** Clears every box and puts the cursor in the first one. */
    public void setEmpty() {
        for (int i = BOX_COUNT - 1; i >= 0; i--) {
            boxes[i].setText("");
        }
        boxes[0].requestFocus();
    }

    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }
}
