package com.bytedance.android.livesdk.livesetting.watchlive;

/**
 * Stands for the maker's live SDK switch that turns the quiz dialog's intercept off. No settings
 * server runs here: the switch is off.
 */
public final class LiveQuizDialogInterceptDegradeSetting {
    public static final LiveQuizDialogInterceptDegradeSetting INSTANCE = new LiveQuizDialogInterceptDegradeSetting();

    private LiveQuizDialogInterceptDegradeSetting() {
    }

    public boolean getValue() {
        return false;
    }
}
