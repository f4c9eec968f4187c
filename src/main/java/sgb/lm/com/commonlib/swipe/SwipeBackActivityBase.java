package sgb.lm.com.commonlib.swipe;

import sgb.lm.com.commonlib.swipe.swipeback.SwipeBackLayout;

/**
 * Implemented by screens that can be closed by dragging from the screen's edge.
 */
public interface SwipeBackActivityBase {

    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    /**
     * Slides the screen out and finishes it.
     */
    void scrollToFinishActivity();
}
