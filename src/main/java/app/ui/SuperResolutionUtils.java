/*
 * Super-resolution helpers: a plugin installation check and an ad-driven priority lookup gated by
 * the current strategy config.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.plugin.service.IPluginService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.ad.FeatureCenterModel;
import com.ss.android.ugc.aweme.feed.model.ad.VodStrategies;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.simkit.model.superresolution.SuperResolutionStrategyConfigV2;

public final class SuperResolutionUtils {
    public static final SuperResolutionUtils INSTANCE = new SuperResolutionUtils();

    /**
     * Asks the plugin service from ServiceManager whether the named plugin is installed.
     */
    public static final boolean isShipPluginInstalled() {
        return ServiceManager.get().getService(IPluginService.class).checkPluginInstalled("com.bytedance.tiktok.ship");
    }

    /**
     * Returns -1 unless a config exists whose considerBizAdPriority is not 1; then reads the
     * priority from the ad's VOD strategies.
     */
    public static final int getSuperResolutionPriority(Aweme aweme) {
        SuperResolutionStrategyConfigV2 value = (SuperResolutionStrategyConfigV2) SuperResolutionConfigHolder.CONFIG.getValue();
        int enabled;
        if (value != null) {
            int considerBizAdPriority = value.considerBizAdPriority;
            enabled = 1;
            // Only the value 1 turns the lookup off; 0, 2 or any other value leaves it on.
            if (considerBizAdPriority == 1) {
                enabled = 0;
            }
        } else {
            enabled = 0;
        }
        int priority = -1;
        if (enabled == 0) {
            return -1;
        }
        // Any null link from aweme down to the priority keeps the -1 result. Example:
        // considerBizAdPriority 0 and an ad priority of 3 gives 3.
        if (aweme != null) {
            AwemeRawAd awemeRawAd = aweme.getAwemeRawAd();
            if (awemeRawAd != null) {
                FeatureCenterModel feature = awemeRawAd.getFeature();
                if (feature != null) {
                    VodStrategies vodStrategies = feature.getVodStrategies();
                    if (vodStrategies != null) {
                        Integer superResolutionPriority = vodStrategies.getSuperResolutionPriority();
                        if (superResolutionPriority != null) {
                            priority = superResolutionPriority;
                        }
                    }
                }
            }
        }
        return priority;
    }
}
