/*
 * Inflates three states into one overlay and shows at most one of them per call. show makes the
 * whole layout visible and hide makes it gone.
 */
package com.lm.sgb.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lm.sgb.R;

/**
 * Covers a list while it loads: show(1) loading, show(2) load failed (a tap reports
 * R.id.layout_load_faile to the listener), show(5, text) nothing to show; hide() uncovers it.
 */
public class TipsLayout extends FrameLayout {

    public interface ITipsLayoutListener {
        void onTipLayoutClick(int layoutID);
    }

    private final View mLoading;
    private final View mLoadFailed;
    private final TextView mEmpty;
    /**
     * Null until setITipsLayoutListener is called.
     */
    private ITipsLayoutListener mListener;

    public TipsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_tips_layout, this, true);
        mLoading = findViewById(R.id.layout_loading);
        mLoadFailed = findViewById(R.id.layout_load_faile);
        mEmpty = findViewById(R.id.tv_tips_empty);
        // The click handler is bound once here; taps made before a listener is set are dropped.
        mLoadFailed.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onTipLayoutClick(R.id.layout_load_faile);
            }
        });
    }

    public void setITipsLayoutListener(ITipsLayoutListener listener) {
        mListener = listener;
    }

    public void show(int type) {
        show(type, null);
    }

    /**
     * A type other than 1, 2 or 5 makes the overlay visible with all three states hidden.
     */
    public void show(int type, String hintText) {
        setVisibility(VISIBLE);
        mLoading.setVisibility(type == 1 ? VISIBLE : GONE);
        mLoadFailed.setVisibility(type == 2 ? VISIBLE : GONE);
        mEmpty.setVisibility(type == 5 ? VISIBLE : GONE);
        // A null hint keeps the previous empty text, so show(5) reuses the last message.
        if (hintText != null) {
            mEmpty.setText(hintText);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }
}
