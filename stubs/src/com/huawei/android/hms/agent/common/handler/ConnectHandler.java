// Stand-in for the Huawei HMS Agent push module (needs HMS from Huawei's own repository), written for this app.
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
