/*
 * Stand-in for the XEditText library (com.xw.repo), written for this app: an AppCompatEditText
 * that reports its text changes to one OnXTextChangeListener.
 */
package com.xw.repo;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class XEditText extends AppCompatEditText {
    private OnXTextChangeListener mXTextChangeListener;

    public XEditText(Context context) {
        super(context);
        forwardTextChanges();
    }

    /**
     * XEditText reads its own attributes here, such as the clear icon, separators and password
     * toggle. This stub passes attrs only to AppCompatEditText, so those attributes have no
     * effect.
     */
    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        forwardTextChanges();
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        forwardTextChanges();
    }

    private void forwardTextChanges() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mXTextChangeListener != null) {
                    mXTextChangeListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mXTextChangeListener != null) {
                    mXTextChangeListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mXTextChangeListener != null) {
                    mXTextChangeListener.afterTextChanged(s);
                }
            }
        });
    }

    public void setOnXTextChangeListener(OnXTextChangeListener listener) {
        mXTextChangeListener = listener;
    }

    public interface OnXTextChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }
}
