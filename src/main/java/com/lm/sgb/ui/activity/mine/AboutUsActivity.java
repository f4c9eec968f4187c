/*
 * About-us screen that sets the toolbar status color and the title, then routes row clicks in
 * onViewClicked either to closing the screen or to PlatformIntroductionActivity.
 */
package com.lm.sgb.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lm.sgb.BaseJavaActivity;
import com.lm.sgb.R;

public class AboutUsActivity extends BaseJavaActivity {

    TextView tvTitle;
    Toolbar tool_bar;

    @Override
    public int setLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initJetView() {
        setStatusBarColor(tool_bar, true);
    }

    @Override
    public void initJetData() {
        tvTitle.setText("关于我们");
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // The rl_yhxy and privacy_policy rows both open PlatformIntroductionActivity, passing
            // a "type" int of 3 and 4 respectively in the bundle.
            case R.id.rl_yhxy:
                Bundle bCase3 = new Bundle();
                bCase3.putInt("type", 3);
                toNextPageArgument(this, PlatformIntroductionActivity.class, bCase3);
                break;
            // This row starts the same activity with no extras, so no "type" value is passed.
            case R.id.rl_ptjs:
                startActivity(new Intent(AboutUsActivity.this, PlatformIntroductionActivity.class));
                break;
            case R.id.privacy_policy:
                Bundle bCase4 = new Bundle();
                bCase4.putInt("type", 4);
                toNextPageArgument(this, PlatformIntroductionActivity.class, bCase4);
                break;
            default:
                break;
        }
    }

    /**
     * Adds nothing beyond the base onStart.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }
}
