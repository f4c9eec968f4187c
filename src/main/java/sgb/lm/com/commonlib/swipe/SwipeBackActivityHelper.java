/*
 * Builds a SwipeBackLayout for one activity and later wraps that activity's window content with
 * it. The layout is kept so the activity can configure it.
 */
package sgb.lm.com.commonlib.swipe;

import android.app.Activity;

import sgb.lm.com.commonlib.swipe.swipeback.SwipeBackLayout;

/**
 * Gives an activity swipe-back: call onActivityCreate from onCreate and onPostCreate from
 * onPostCreate.
 */
public class SwipeBackActivityHelper {

    private final Activity mActivity;
    private SwipeBackLayout mSwipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        mActivity = activity;
    }

    public void onActivityCreate() {
        mSwipeBackLayout = new SwipeBackLayout(mActivity);
    }

    public void onPostCreate() {
        mSwipeBackLayout.attachToActivity(mActivity);
    }

    /**
     * Returns null until onActivityCreate has run.
     */
    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }
}
