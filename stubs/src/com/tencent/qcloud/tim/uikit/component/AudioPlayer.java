// Stand-in for the TUIKit IM UI module (a source module, not a published artifact), written for this app.
package com.tencent.qcloud.tim.uikit.component;

/** Plays voice messages. The stand-in chat holds text messages only, so nothing is ever playing. */
public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    /** Stops the voice message that is playing; there is none in the stand-in. */
    public void stopPlay() {
    }
}
