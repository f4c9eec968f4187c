// Stand-in for Tencent's IM SDK (its native library runs on Android devices only), written for this app from its callers.
package com.tencent.imsdk;

/** A push service's token for offline messages, under the business id the IM console gave. */
public class TIMOfflinePushToken {
    public TIMOfflinePushToken(long businessId, String token) {
    }
}
