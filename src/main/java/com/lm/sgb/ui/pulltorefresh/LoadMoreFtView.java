/*
 * A centred text footer whose text follows setStatus and whose tap starts a reload only in the
 * failed state. setStatus stores the code for the click listener and sets the matching string. Any
 * other code, such as 2, keeps the previous text but still replaces mStatus, which turns off
 * retry.
 */
package com.lm.sgb.ui.pulltorefresh;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.lm.sgb.R;

/**
 * A list's footer while more items load: setStatus(1) loading, 3 loaded, 4 failed (a tap loads
 * again through LoadAgain), 5 nothing more.
 */
public class LoadMoreFtView extends TextView {

    public interface LoadAgain {
        void loadDataAgain();
    }

    private LoadAgain mLoadagain;
    private int mStatus;

    public LoadMoreFtView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 12dp converted to pixels and truncated by the cast. Example: density 1.5 gives 18 px,
        // and density 2.0 gives 24 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setOnClickListener(v -> {
            // Taps in any other state, or with no listener set, do nothing.
            if (mStatus == 4 && mLoadagain != null) {
                mLoadagain.loadDataAgain();
            }
        });
    }

    public void setmLoadagain(LoadAgain loadagain) {
        // A later call replaces the listener, and null disables retry.
        mLoadagain = loadagain;
    }

    public void setStatus(int status) {
        mStatus = status;
        switch (status) {
            case 1:
                setText(R.string.load_more_loading);
                break;
            case 3:
                setText(R.string.load_more_done);
                break;
            case 4:
                setText(R.string.load_more_failed);
                break;
            case 5:
                setText(R.string.load_more_none);
                break;
            // Unlisted codes leave the text unchanged.
            default:
                break;
        }
    }
}
