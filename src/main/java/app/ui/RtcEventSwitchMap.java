/*
 * Assigns case labels 1 to 5 to UserLinkRtcEvent's OnRemoteUserJoined, OnFirstAudioData,
 * OnFirstVideoData, OnFirstVideoFrameRender and OnRemoteUserLeft, stored at each constant's
 * ordinal.
 */
package app.ui;

public final class RtcEventSwitchMap {
    /**
     * One slot per constant, so every ordinal is in range; events not listed below, if any, read
     * 0.
     */
    public static final int[] ordinalMap = new int[UserLinkRtcEvent.values().length];

    static {
        try {
            // Separate try blocks mean a constant missing at run time only leaves its own slot 0
            // instead of failing class setup.
            ordinalMap[UserLinkRtcEvent.OnRemoteUserJoined.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalMap[UserLinkRtcEvent.OnFirstAudioData.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinalMap[UserLinkRtcEvent.OnFirstVideoData.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ordinalMap[UserLinkRtcEvent.OnFirstVideoFrameRender.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            ordinalMap[UserLinkRtcEvent.OnRemoteUserLeft.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
    }
}
