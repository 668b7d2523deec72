/*
 * Preload source that returns items stored under its own settings key, but only while the common
 * preload config's enable flag is on; otherwise it returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.sparkpreload.ECSparkPreloadConfigItem;

import java.util.List;

/**
 * SparkPreload 扩展配置源 1
 */
public final class SparkPreloadExtSourceOne implements SparkPreloadSource {

    public static final SparkPreloadExtSourceOne INSTANCE = new SparkPreloadExtSourceOne();

    public static final ECSparkPreloadConfigItem[] DEFAULT_ITEMS = new ECSparkPreloadConfigItem[0];

    @Override
    public List<ECSparkPreloadConfigItem> getPreloadItems() {
        // 需要公共开关开启才使用此源
        if (!EcomSparkCommonPreloadSource.getConfig().enable) {
            // Null here signals that the source is off, matching the common source's behavior.
            return null;
        }
        // The lookup falls back to a shared empty array, so null reaches the return only if the
        // provider itself yields null.
        Object[] items = (Object[]) SettingsManager2.getPrimaryProvider()
                .getValue(
                        ECSparkPreloadConfigItem[].class,
                        DEFAULT_ITEMS,
                        "ecom_spark_common_preload_config_ext1",
                        true
                );
        return items != null ? ArrayUtils.toList(items) : null;
    }
}
