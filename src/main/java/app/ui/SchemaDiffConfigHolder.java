/*
 * Reads the schema diff setting from SettingsManager under "ecom_schema_diff_setting" on each
 * call. It returns defaultConfig whenever the lookup gives null or throws.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.ab.SchemaDiffConfig;

import java.util.ArrayList;

public final class SchemaDiffConfigHolder {
    /**
     * Built once with a false flag and two empty lists; every fallback returns this same instance.
     */
    public static final SchemaDiffConfig defaultConfig = new SchemaDiffConfig(false, new ArrayList(), new ArrayList());

    public static SchemaDiffConfig getConfig() {
        SchemaDiffConfig schemaDiffConfig = defaultConfig;
        try {
            SchemaDiffConfig schemaDiffConfig2 = (SchemaDiffConfig) SettingsManager.getInstance().getValueSafely("ecom_schema_diff_setting", SchemaDiffConfig.class, schemaDiffConfig);
            return schemaDiffConfig2 != null ? schemaDiffConfig2 : schemaDiffConfig;
        } catch (Exception unused) {
            return schemaDiffConfig;
        }
    }
}
