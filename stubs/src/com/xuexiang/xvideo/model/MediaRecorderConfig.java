/*
 * Stand-in for the XVideo library (com.xuexiang.xvideo), written for this app: the recording
 * settings passed to XVideo.startVideoRecorder.
 */
package com.xuexiang.xvideo.model;

import java.io.Serializable;

public final class MediaRecorderConfig implements Serializable {
    public final boolean fullScreen;
    public final int videoWidth, videoHeight;
    /** Longest and shortest recording, in milliseconds. */
    public final int recordTimeMax, recordTimeMin;
    /**
     * Unlike in the library, nothing here reads fullScreen, maxFrameRate or videoBitrate.
     * MediaRecorderActivity uses only the size, the two record times and captureThumbnailsTime.
     */
    public final int maxFrameRate, videoBitrate;
    /** Second of the video the cover picture is taken from. */
    public final int captureThumbnailsTime;

    private MediaRecorderConfig(Builder builder) {
        fullScreen = builder.fullScreen;
        videoWidth = builder.videoWidth;
        videoHeight = builder.videoHeight;
        recordTimeMax = builder.recordTimeMax;
        recordTimeMin = builder.recordTimeMin;
        maxFrameRate = builder.maxFrameRate;
        videoBitrate = builder.videoBitrate;
        captureThumbnailsTime = builder.captureThumbnailsTime;
    }

    public static class Builder {
        private boolean fullScreen;
        private int videoWidth = 480, videoHeight = 480;
        private int recordTimeMax = 10 * 1000, recordTimeMin = 1000;
        private int maxFrameRate = 30, videoBitrate = 1000000;
        private int captureThumbnailsTime = 1;

        public Builder fullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        public Builder videoWidth(int videoWidth) {
            this.videoWidth = videoWidth;
            return this;
        }

        public Builder videoHeight(int videoHeight) {
            this.videoHeight = videoHeight;
            return this;
        }

        public Builder recordTimeMax(int recordTimeMax) {
            this.recordTimeMax = recordTimeMax;
            return this;
        }

        public Builder recordTimeMin(int recordTimeMin) {
            this.recordTimeMin = recordTimeMin;
            return this;
        }

        public Builder maxFrameRate(int maxFrameRate) {
            this.maxFrameRate = maxFrameRate;
            return this;
        }

        public Builder videoBitrate(int videoBitrate) {
            this.videoBitrate = videoBitrate;
            return this;
        }

        public Builder captureThumbnailsTime(int captureThumbnailsTime) {
            this.captureThumbnailsTime = captureThumbnailsTime;
            return this;
        }

        public MediaRecorderConfig build() {
            return new MediaRecorderConfig(this);
        }
    }
}
