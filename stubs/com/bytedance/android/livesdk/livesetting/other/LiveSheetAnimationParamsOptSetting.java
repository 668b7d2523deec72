package com.bytedance.android.livesdk.livesetting.other;

/**
 * Stands for the maker's live SDK switch of the sheets' tuned animation. No settings server runs
 * here: the switch is off.
 */
public final class LiveSheetAnimationParamsOptSetting {
    public static final LiveSheetAnimationParamsOptSetting INSTANCE = new LiveSheetAnimationParamsOptSetting();

    private LiveSheetAnimationParamsOptSetting() {
    }

    public boolean getValue() {
        return false;
    }
}
