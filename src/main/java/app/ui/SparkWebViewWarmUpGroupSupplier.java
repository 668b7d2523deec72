/*
 * Supplier that returns the group number from the spark_webview_warm_up_config settings model,
 * boxed as an Integer.
 */
package app.ui;

import com.ss.android.ugc.aweme.settings.SparkWebViewWarmUpConfig;

import kotlin.jvm.functions.Function0;

public final class SparkWebViewWarmUpGroupSupplier extends BaseLambda implements Function0<Object> {

    @Override
    public final Object invoke() {
        int group;
        try {
            SparkWebViewWarmUpConfig.SparkWebViewWarmUpConfigModel model = (SparkWebViewWarmUpConfig.SparkWebViewWarmUpConfigModel) SettingsManager2.getPrimaryProvider().getConfig(true, "spark_webview_warm_up_config", 31744, SparkWebViewWarmUpConfig.SparkWebViewWarmUpConfigModel.class, SparkWebViewWarmUpConfig.DEFAULT, 2);
            // A null model gives group 0, while an exception gives the DEFAULT model's group, so
            // these two fallbacks can differ.
            group = model != null ? model.group : 0;
        } catch (Exception e) {
            group = SparkWebViewWarmUpConfig.DEFAULT.group;
        }
        return group;
    }

    public SparkWebViewWarmUpGroupSupplier() {
        super(0);
    }

}
