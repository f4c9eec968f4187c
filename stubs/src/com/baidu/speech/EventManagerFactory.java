// Stand-in for the Baidu speech (ASR) SDK (not served by any registry), written for this app.
package com.baidu.speech;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Speech recognition needs Baidu's service, which can't be had here. The manager answers every
 * "asr.start" with an "asr.finish" event that carries an error; stop and cancel have nothing to end.
 */
public class EventManagerFactory {
    private static final int ERROR_NOT_AVAILABLE = 2;

    public static EventManager create(Context context, String name) {
        return new EventManager() {
            private final List<EventListener> listeners = new ArrayList<>();

            @Override
            public void registerListener(EventListener listener) {
                if (listener != null) listeners.add(listener);
            }

            @Override
            public void send(String event, String params, byte[] data, int offset, int length) {
                if (!"asr.start".equals(event)) return;
                String result;
                try {
                    result = new JSONObject()
                            .put("error", ERROR_NOT_AVAILABLE)
                            .put("desc", "Speech recognition is not available here.")
                            .toString();
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                for (EventListener l : new ArrayList<>(listeners)) {
                    l.onEvent("asr.finish", result, null, 0, 0);
                }
            }
        };
    }
}
