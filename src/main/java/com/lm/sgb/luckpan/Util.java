package com.lm.sgb.luckpan;

import android.content.Context;

import com.qz.qzutils.QUtils;

public class Util {
    private Util() {
    }

    /** dp to whole pixels, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dpValue) {
        return QUtils.dp2px(context, dpValue);
    }
}
