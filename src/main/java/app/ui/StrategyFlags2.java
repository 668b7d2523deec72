/*
 * Exposes a set of boolean flags and one count through a single shared instance. The values come
 * from the strategy config, lazily loaded settings and the birthday debug data.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.lightinteract.impl.exp.LightInteractionBirthdayDebugSettingsData;
import com.ss.android.ugc.aweme.im.strategy.experiment.StrategyConfigurationConfig;

public final class StrategyFlags2 implements MessageStateFlags {

    public static final StrategyFlags2 INSTANCE = new StrategyFlags2();

    public static boolean isFrequencyCacheEnabled() {
        return 0 != SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "light_interaction_frequency_cache", true);
    }

    @Override
    public final boolean isEnabled() {
        // Reads the same useLocalTime flag that DateTimeFunctionHandler uses to choose local time
        // over server time.
        return ((StrategyConfigurationConfig) ImStrategyConfigHolder.configLazy.getValue()).useLocalTime;
    }

    @Override
    public final boolean isPinned() {
        return ((Number) LazySetting1977.lazyValue.getValue()).intValue() != 0;
    }

    @Override
    public final boolean isMuted() {
        return ((Number) LazySetting1978.lazyValue.getValue()).intValue() != 0;
    }

    @Override
    public final boolean isBlocked() {
        // Returns the debug data's skipRequestFrequencyControl value, reading it through the lazy
        // holder.
        return ((LightInteractionBirthdayDebugSettingsData) BirthdayDebugSettingsHolder.debugSettingsValue.getValue()).getSkipRequestFrequencyControl();
    }

    @Override
    public final boolean isRestricted() {
        return ((StrategyConfigurationConfig) ImStrategyConfigHolder.configLazy.getValue()).messageLocalTime;
    }

    @Override
    public final int getStatusCode() {
        // Read straight from the primary settings provider on every call, with no caching here.
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "tt_im_light_interaction_affinity_count", true);
    }
}
