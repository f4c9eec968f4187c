// Stand-in for Banner 1.4 (BannerConfig), written for this app: banner styles and indicator
// gravities.
package com.youth.banner;

import android.view.Gravity;

public class BannerConfig {
    /** Banner style: no indicator. */
    public static final int NOT_INDICATOR = 0;
    /** Banner style: one dot per image, the current one opaque. */
    public static final int CIRCLE_INDICATOR = 1;

    /** Indicator gravity: at the right end of the bottom edge. */
    public static final int RIGHT = Gravity.RIGHT;
}
