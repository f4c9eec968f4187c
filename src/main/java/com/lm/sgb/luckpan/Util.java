package com.lm.sgb.luckpan;

import android.content.Context;

public class Util {
    private Util() {
    }

    /** dp to whole pixels, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
