// Stand-in for the Umeng share SDK (share-core/share-wx, not served by any registry), written for this app.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/** Receives WeChat's answers. No WeChat request is ever made here, so it just closes. */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
