/*
 * Lazy initializer that fetches the fyp_gps_popup_timing_strategy setting as
 * FypGpsPopupTimingStrategyData from the primary settings provider. It passes the holder's default
 * strategy to the lookup and returns that default again if the lookup yields null.
 */
package app.ui;

import com.ss.android.ugc.tiktok.location.popup.config.FypGpsPopupTimingStrategyData;

import kotlin.jvm.functions.Function0;

public final class StrategyInitializer2 extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        SettingsManager2 instance = SettingsManager2.getPrimaryProvider();
        Class<FypGpsPopupTimingStrategyData> cls = FypGpsPopupTimingStrategyData.class;
        // DEFAULT_STRATEGY is declared before the lazy value in the holder, so it is already set
        // when this runs.
        FypGpsPopupTimingStrategyData fypGpsPopupTimingStrategyData2 = FypGpsPopupStrategyHolder.DEFAULT_STRATEGY;
        Object value = instance.getValue(cls, fypGpsPopupTimingStrategyData2, "fyp_gps_popup_timing_strategy", false);
        // A null lookup falls back to the non-null default, so invoke never returns null.
        if (value != null) {
            return value;
        }
        return fypGpsPopupTimingStrategyData2;
    }

    public StrategyInitializer2() {
        super(0);
    }
}
