/*
 * Caches the streak milestone configuration in a static field, fetching it from the strategy
 * platform and, when settings allow, falling back to the configuration built by MilestoneConfigs.
 * getMilestoneConfig fills the cache under a lock and clearCache empties it. fetchMilestoneConfig
 * builds the event chain and asks the platform service for the current user's business config.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.strategy.IBusinessConfig;
import com.ss.android.ugc.aweme.im.strategy.IStrategyPlatformService;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.StreakMilestoneConf;
import com.ss.android.ugc.aweme.im.strategy.resourceload.IDMResourceLoadService;

public final class StreakMilestoneManager {
    public static final StreakMilestoneManager INSTANCE = new StreakMilestoneManager();

    /**
     * Static cache guarded by the INSTANCE lock; null means nothing has been loaded yet.
     */
    public static StreakMilestoneConf cachedConfig;

    public final StreakMilestoneConf getMilestoneConfig() {
        StreakMilestoneConf obj;
        // Check and fill happen under one lock, so a non-null result is fetched once. A null
        // result is stored as null, so the next call fetches again.
        synchronized (this) {
            obj = cachedConfig;
            if (obj == null) {
                StreakMilestoneConf fetched;
                // With enableSettings on, the platform result wins and the local settings are only
                // a fallback. Otherwise only the platform is asked.
                if (MilestoneConfigs.getOptConfig().enableSettings) {
                    fetched = fetchMilestoneConfig();
                    if (fetched == null) {
                        fetched = MilestoneConfigs.loadMilestoneConfig();
                    }
                } else {
                    fetched = fetchMilestoneConfig();
                }
                StreakMilestoneManager.cachedConfig = fetched;
                return fetched;
            }
        }
        return obj;
    }

    public final void clearCache() {
        synchronized (this) {
            StreakMilestoneManager.cachedConfig = null;
        }
    }

    public static StreakMilestoneConf fetchMilestoneConfig() {
        IStrategyPlatformService service = PluggableExtentionKt.pluggableSpiForReal(IStrategyPlatformService.class);
        // Without the strategy platform service there is no config, and null is returned.
        if (service == null) {
            return null;
        }
        DefaultStrategyMetaData defaultMetaData = new DefaultStrategyMetaData(0);
        ActionBarConfigSource auth = service.getConfigSource();
        IDMResourceLoadService loadService = PluggableExtentionKt.pluggableSpiForReal(IDMResourceLoadService.class);
        if (loadService != null) {
            // When the resource load service and its chain builder exist, the milestone scene key
            // is written into each chain field before the config request.
            EventChainBuilder builder = loadService.getEventChain(DimensionType.DIMENSION_UID, true);

            if (builder != null) {
                SceneType12 type = SceneType12.STREAK_MILESTONE;
                String key = type.getKey();
                builder.putPair(key, type.getKey());
                builder.putType(type.getKey());
                builder.putExtraWithMode(type.getKey(), type.getKey(), ImEventSource.MODE_FIRST_ONLY, service.getResourceExtra(type));
                builder.putTarget(type.getKey());
                builder.putSource(type.getKey());
            }
        }

        SceneType12 type2 = SceneType12.STREAK_MILESTONE;
        String curUserId = ((UserSession3) ServiceLocator15.USER_SERVICE.get()).getCurUserId();

        // A missing user id is passed as an empty string, and a config of any other type returns
        // null.
        IBusinessConfig config = service.getBusinessConfig(type2, defaultMetaData, auth, curUserId == null ? "" : curUserId, false);
        return config instanceof StreakMilestoneConf ? (StreakMilestoneConf) config : null;
    }
}
