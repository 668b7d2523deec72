/*
 * Keeps a static reference to the shared binding update config INSTANCE for other code to read.
 */
package app.ui;

import com.bytedance.hybrid.spark.roma.SparkDeployGeckoBindingUpdateConfig;

public final class SparkGeckoConfigHolder {
    public static final SparkDeployGeckoBindingUpdateConfig bindingUpdateConfig = SparkDeployGeckoBindingUpdateConfig.INSTANCE;
}
