/*
 * Reads the SkuOptConfig setting stored under "sku_perf_opt_v1", falling back to a default where
 * all four flags are false, and exposes its isOptXml flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.SkuOptConfig;

public final class SkuOptConfigHelper {
    public static final SkuOptConfig DEFAULT_CONFIG = new SkuOptConfig(false, false, false, false);

    public static final SkuOptConfig getConfig() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        SkuOptConfig skuOptConfig = DEFAULT_CONFIG;
        SkuOptConfig config = (SkuOptConfig) settingsManager.getOrDefault(SkuOptConfig.class, skuOptConfig, "sku_perf_opt_v1", true);
        // A null lookup result also falls back to the default.
        if (config != null) {
            return config;
        }
        return skuOptConfig;
    }

    public static boolean isOptXmlEnabled() {
        return getConfig().isOptXml;
    }
}
