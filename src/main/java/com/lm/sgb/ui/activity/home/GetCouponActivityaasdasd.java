/*
 * Shows the newactivity_login layout and tints the status bar against the toolbar2 view.
 */
package com.lm.sgb.ui.activity.home;

import com.lm.sgb.BaseJavaActivity;
import com.lm.sgb.R;

public class GetCouponActivityaasdasd extends BaseJavaActivity {
    @Override
    public int setLayoutId() {
        return R.layout.newactivity_login;
    }

    @Override
    public void initJetView() {
        setStatusBarColor(findViewById(R.id.toolbar2), true, true);
    }
}
