/*
 * Builds, once at class load, a map from API name to its spring limit entry, which
 * ApiSpringLimitHelper.isLimited looks up. Class loading also seeds intervalMs with a random delay
 * unless SpringLimitSubscriber has already set it.
 */
package app.ui;

import com.ss.android.ugc.aweme.global.config.settings.pojo.ApiConfigEntity;
import com.ss.android.ugc.aweme.global.config.settings.pojo.SpringApiLimitConfig;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SpringApiEntryMap {
    public static final Map<String, ApiConfig> apiEntries;

    static {
        // initialized keeps this block from replacing a delay that SpringLimitSubscriber has
        // already delivered.
        if (!ApiSpringLimitHelper.initialized) {
            ApiSpringLimitHelper.intervalMs = ApiSpringLimitHelper.computeRandomDelay();
            ApiSpringLimitHelper.initialized = true;
        }

        // LinkedHashMap keeps config order; a duplicate API name overwrites the earlier entry but
        // keeps the first entry's position.
        apiEntries = new LinkedHashMap<String, ApiConfig>();

        try {
            SpringApiLimitConfig config = SettingsProvider.INSTANCE.settings.getSpringApiLimitConfig();
            List<ApiConfigEntity> configList = config.getConfigList();
            if (configList != null) {
                Iterator<ApiConfigEntity> iterator = (Iterator<ApiConfigEntity>) configList.iterator();

                while (iterator.hasNext()) {
                    ApiConfigEntity entity = iterator.next();
                    apiEntries.put(entity.getApiName(), new ApiConfig(
                            entity.getIsBanned(), entity.getDelayTime(), entity.getApiName())
                    );
                }
            }
        } catch (Exception e) {
            // On failure, entries added before it stay in the map and the rest are skipped.
            ViewUtils5.logException(e);
        }

    }
}
