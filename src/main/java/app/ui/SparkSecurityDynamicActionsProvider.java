/*
 * Supplies dynamic action settings by reading a settings model once into a static cache on the
 * switch class and returning that model's dynamicActions map.
 */
package app.ui;

import com.bytedance.hybrid.spark.security.impl.switch_.SparkSecurityDynamicActionsSwitch;

import java.util.List;
import java.util.Map;

public final class SparkSecurityDynamicActionsProvider implements DynamicActionsSource {
    @Override // app.ui.DynamicActionsSource
    public final Map<String, Map<Integer, List<Object>>> getValue() {
        // The model is fetched from the primary settings provider under
        // "spark_security_dynamic_actions" only while the cache is null, and later calls reuse it.
        if (SparkSecurityDynamicActionsSwitch.cachedModel == null) {
            SparkSecurityDynamicActionsSwitch.cachedModel = (SparkSecurityDynamicActionsSwitch.SparkSecurityDynamicActionsModel) SettingsManager2.getPrimaryProvider().getModel(SparkSecurityDynamicActionsSwitch.SparkSecurityDynamicActionsModel.class, SparkSecurityDynamicActionsSwitch.DEFAULT_MODEL, "spark_security_dynamic_actions", true);
        }
        SparkSecurityDynamicActionsSwitch.SparkSecurityDynamicActionsModel sparkSecurityDynamicActionsModel = SparkSecurityDynamicActionsSwitch.cachedModel;
        // If the cache is still null after the fetch, the switch's DEFAULT_MODEL supplies the map
        // instead.
        if (sparkSecurityDynamicActionsModel == null) {
            sparkSecurityDynamicActionsModel = SparkSecurityDynamicActionsSwitch.DEFAULT_MODEL;
        }
        return sparkSecurityDynamicActionsModel.dynamicActions;
    }
}
