// Stand-in for Tencent's IM SDK (its native library runs on Android devices only), written for this app from its callers.
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
