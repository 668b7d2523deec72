/*
 * Returns the fallback flag from the "spark_lynx_prefetch_fallback_to_v1" settings model, using
 * the DEFAULT model's flag when the provider returns null or throws an Exception.
 */
package app.ui;

import com.ss.android.ugc.aweme.settings.SparkLynxPrefetchFallbackToV1;

import kotlin.jvm.functions.Function0;

public final class SparkLynxPrefetchFallbackFlag extends Lambda implements Function0 {

    public SparkLynxPrefetchFallbackFlag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SparkLynxPrefetchFallbackToV1.Model obj;
        boolean flag;
        try {
            obj = SparkLynxPrefetchFallbackToV1.DEFAULT;
            Object settings = SettingsManager2.getPrimaryProvider().getConfig(true,
                "spark_lynx_prefetch_fallback_to_v1", 31744,
                    SparkLynxPrefetchFallbackToV1.Model.class, obj, 2);
            // The cast happens only after the null check, so a missing setting reads the flag from
            // DEFAULT instead.
            if (settings != null) {
                flag = ((SparkLynxPrefetchFallbackToV1.Model) settings).fallback;
            } else {
                flag = obj.fallback;
            }
            return Boolean.valueOf(flag);
        } catch (Exception exception) {
            obj = SparkLynxPrefetchFallbackToV1.DEFAULT;
            return Boolean.valueOf(obj.fallback);
        }
    }
}
