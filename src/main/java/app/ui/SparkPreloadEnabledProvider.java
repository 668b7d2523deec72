/*
 * Zero-argument function reporting whether the common Spark preload config is enabled, read again
 * from settings on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SparkPreloadEnabledProvider extends Lambda implements Function0<Boolean> {
    @Override
    public final Boolean invoke() {
        return EcomSparkCommonPreloadSource.getConfig().enable;
    }

    public SparkPreloadEnabledProvider() {
        super(0);
    }
}
