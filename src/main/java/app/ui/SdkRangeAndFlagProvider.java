/*
 * Function0 that passes CachedFlag.isEnabled, Boolean.TRUE, an SDK range test and a new
 * SdkRangeFallback to SettingsReader.resolve.
 */
package app.ui;

import android.os.Build;

import kotlin.jvm.functions.Function0;

public final class SdkRangeAndFlagProvider extends FunctionReference2 implements Function0<Object> {
    public SdkRangeAndFlagProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean flag = CachedFlag.isEnabled();
        int sdk = Build.VERSION.SDK_INT;
        // The range test covers API 28 through 30 inclusive: SDK 27 and 31 give false, while 28,
        // 29 and 30 give true.
        return SettingsReader.resolve(flag, Boolean.TRUE, sdk >= 28 && sdk <= 30, new SdkRangeFallback());
    }
}
