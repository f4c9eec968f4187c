// Stand-in for the Baidu speech (ASR) SDK (not served by any registry), written for this app.
package com.baidu.speech;

public interface EventManager {
    void registerListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
