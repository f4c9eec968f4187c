/*
 * Binds the fragment's single image view iv1 into its field and sets it back to null on reset.
 */
package com.lm.sgb.ui.activity.mine;

import android.widget.ImageView;

import butterknife.ButterKnife;

public class Fragment1$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.lm.sgb.ui.activity.mine.Fragment1 target, Object source) {
        target.iv1 = (ImageView) finder.findRequiredView(source, com.lm.sgb.R.id.iv1, "field 'iv1'");
    }

    public static void reset(com.lm.sgb.ui.activity.mine.Fragment1 target) {
        target.iv1 = null;
    }
}
