package com.bytedance.android.livesdkapi.avoidance.setting;

/**
 * Stands for the maker's live SDK setting of the share of notify events sent to the performance
 * monitor. No settings server runs here: the share is 0, none is sent.
 */
public final class LiveNotifySlardarSampleRateSetting {
    private LiveNotifySlardarSampleRateSetting() {
    }

    public static double getValue() {
        return 0.0;
    }
}
