// Stand-in for the Umeng share SDK (share-core/share-wx, not served by any registry), written for this app.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE,
    ALIPAY
}
