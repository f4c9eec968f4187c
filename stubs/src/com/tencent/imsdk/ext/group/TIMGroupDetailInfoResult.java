// Stand-in for Tencent's IM SDK (its native library runs on Android devices only), written for this app from its callers.
package com.tencent.imsdk.ext.group;

import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

public class TIMGroupDetailInfoResult {
    private final GroupInfo group;

    public TIMGroupDetailInfoResult(GroupInfo group) {
        this.group = group;
    }

    public String getGroupName() {
        return group.getGroupName();
    }

    public String getFaceUrl() {
        return group.getFaceUrl();
    }
}
