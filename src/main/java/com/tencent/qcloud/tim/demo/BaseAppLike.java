package com.tencent.qcloud.tim.demo;

import android.content.Context;

/**
 * Application lifecycle hooks, ranked by priority from 1 to 10.
 */
public interface BaseAppLike {
    /**
     * The lowest priority.
     */
    int MIN_PRIORITY = 1;

    /**
     * The normal priority.
     */
    int NORM_PRIORITY = 5;

    /**
     * The highest priority.
     */
    int MAX_PRIORITY = 10;

    void onCreate(Context baseContext);

    void onTerminate();
}
