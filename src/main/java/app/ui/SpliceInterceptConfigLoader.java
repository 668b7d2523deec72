/*
 * When invoked, builds a LinkedHashMap from each key of the
 * ecom_splice_check_network_intercept_config_v2 setting to a parsed InterceptConfig. Each value is
 * serialized with GsonUtils.toJson and read back as InterceptConfig, and then its path is set to
 * the key. Insertion follows the setting map's iteration order, and a null setting gives a null
 * result instead of an empty map.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ab.EcMobSpliceCheckNetworkInterceptConfigV2;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * Reads the splice intercept settings and converts each entry to an InterceptConfig keyed by its path.
 */
public final class SpliceInterceptConfigLoader extends LambdaBase implements Function0 {

    public SpliceInterceptConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Map map = (Map) SettingsProvider.getInstance()
                .getSetting(Map.class, EcMobSpliceCheckNetworkInterceptConfigV2.DEFAULT,
                        "ecom_splice_check_network_intercept_config_v2", true);
        if (map != null) {
            // Presized with MapUtils.capacityFor from the entry count.
            HashMap configs = new LinkedHashMap<>(MapUtils.capacityFor(map.size()));
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                Object config;
                try {
                    EcMobSpliceCheckNetworkInterceptConfigV2.InterceptConfig parsed =
                            (EcMobSpliceCheckNetworkInterceptConfigV2.InterceptConfig) GsonUtils.fromJson(
                                    GsonUtils.toJson(entry.getValue()),
                                    EcMobSpliceCheckNetworkInterceptConfigV2.InterceptConfig.class);
                    // A non-String key fails this cast, so that entry goes to the failure branch.
                    parsed.path = (String) entry.getKey();
                    config = parsed;
                    ResultBox.constructor_impl(config);
                } catch (Throwable e) {
                    config = new ResultFailure(e);
                    ResultBox.constructor_impl(config);
                }
                // Entries that fail to parse are stored as null.
                if (ResultBox.isFailure_impl(config)) {
                    config = null;
                }
                // Failed entries keep their key, so containsKey is true while get returns null.
                configs.put(key, config);
            }
            return configs;
        }
        return null;
    }
}
