package com.lm.sgb.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

//继承WXCallbackActivity(umeng封装好的)
public class WXEntryActivity extends WXCallbackActivity {
}
