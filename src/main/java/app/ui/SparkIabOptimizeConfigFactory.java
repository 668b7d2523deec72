/*
 * Resolves the Spark IAB optimize config: when HybridKitTaskConfig.isBootFinish() is true and the
 * "ab_repo_cold_boot" Keva repo holds a JSON copy, that copy is parsed; otherwise the primary
 * settings provider is asked, with SparkIABOptimizeConfig.LIZ as the fallback.
 */
package app.ui;

import X._0mlQ;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.settings.SparkIABOptimizeConfig;

import kotlin.jvm.functions.Function0;

public final class SparkIabOptimizeConfigFactory extends _0mlQ implements Function0<SparkIABOptimizeConfig.SparkIABOptimizeConfigModel> {

    public SparkIabOptimizeConfigFactory() {
        super(0);
    }

    @Override
    public final SparkIABOptimizeConfig.SparkIABOptimizeConfigModel invoke() {
        // Unlike the provider path, this branch returns the parse result directly, with no
        // fallback when it is null.
        if (HybridKitTaskConfig.isBootFinish()
                && Keva.getRepo("ab_repo_cold_boot").contains("spark_iab_optimize_config")) {
            return (SparkIABOptimizeConfig.SparkIABOptimizeConfigModel) GsonProtectorUtils.fromJson(
                JsonParser2.getGson(),
                Keva.getRepo("ab_repo_cold_boot").getString("spark_iab_optimize_config", ""),
                SparkIABOptimizeConfig.SparkIABOptimizeConfigModel.class
            );
        }
        Object raw = SettingsManager2.getPrimaryProvider().getObject(
            true,
            "spark_iab_optimize_config",
            31744,
            SparkIABOptimizeConfig.SparkIABOptimizeConfigModel.class,
            SparkIABOptimizeConfig.LIZ,
            2
        );
        // A null from getObject becomes LIZ; a non-null value is cast to the model type.
        return raw != null ? (SparkIABOptimizeConfig.SparkIABOptimizeConfigModel) raw : SparkIABOptimizeConfig.LIZ;
    }
}
