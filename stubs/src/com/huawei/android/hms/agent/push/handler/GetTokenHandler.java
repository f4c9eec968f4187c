// Stand-in for the Huawei HMS Agent push module (needs HMS from Huawei's own repository), written for this app.
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rtnCode);
}
