package com.bytedance.android.livesdk.livesetting;

/**
 * Stands for the maker's live SDK setting of the log sample rates (the share of events kept, by
 * bucket). No settings server runs here, so every bucket keeps every event (rate 1).
 */
public final class LiveLogSampleConfigSetting {
    public static final Double NO_SAMPLE = 1.0;
    public static final Double SAMPLE_0 = NO_SAMPLE;
    public static final Double SAMPLE_10 = NO_SAMPLE;
    public static final Double SAMPLE_100 = NO_SAMPLE;
    public static final Double SAMPLE_1000 = NO_SAMPLE;

    private LiveLogSampleConfigSetting() {
    }

    public static Double getNO_SAMPLE() {
        return NO_SAMPLE;
    }

    public static Double getSAMPLE_0() {
        return SAMPLE_0;
    }

    public static Double getSAMPLE_10() {
        return SAMPLE_10;
    }

    public static Double getSAMPLE_100() {
        return SAMPLE_100;
    }

    public static Double getSAMPLE_1000() {
        return SAMPLE_1000;
    }
}
