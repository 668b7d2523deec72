/*
 * Fetches the second-feed layout preload experiment setting from the primary settings provider.
 */
package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class SecondFeedLayoutFetcher extends _0mlQ implements Function0<Object> {

    public SecondFeedLayoutFetcher() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object obj;
        try {
            obj = SettingsProvider.getPrimaryProvider().getConfigValue(31744, 0, "second_feed_layout_preload_experiment", true);
            Result2.constructor_impl(obj);
        } catch (Throwable th) {
            obj = new ResultFailure(th);
            Result2.constructor_impl(obj);
        }
        // A lookup that throws is reported as 0 instead of propagating, the same handling as the
        // other experiment fetchers.
        return Result2.exceptionOrNull_impl(obj) != null ? Integer.valueOf(0) : obj;
    }
}
