/*
 * Returns the stored "spark_i18n_starling_prefix" only after HybridKitTaskConfig reports boot
 * finished and the cold-boot repository holds the key with a non-null value. Otherwise it asks
 * SettingsManager, passing "10/starling/resource".
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.keva.Keva;

public final class StarlingResourcePrefix {
    public static String getStarlingPrefix() {
        String prefix;
        if(HybridKitTaskConfig.isBootFinish()&& Keva.getRepo("ab_repo_cold_boot").contains("spark_i18n_starling_prefix")) {
            prefix=Keva.getRepo("ab_repo_cold_boot").getString("spark_i18n_starling_prefix","");
            if(prefix!=null){
                return prefix;
            }
        }
        prefix=SettingsManager.getInstance().getStringValue("spark_i18n_starling_prefix","10/starling/resource");
        return prefix;
    }
}
