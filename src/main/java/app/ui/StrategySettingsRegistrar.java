/*
 * Installs any given settings delegate as SettingsManager's instance, the same call
 * StrategySettingsDelegate makes for itself when its class loads.
 */
package app.ui;

import com.tiktok.strategycenter.settings.ISettingsManagerDelegate;
import com.tiktok.strategycenter.settings.SettingsManager;

public final class StrategySettingsRegistrar {
    public static void register(ISettingsManagerDelegate delegate) {
        ISettingsManagerDelegate.Companion.getClass();
        SettingsManager.INSTANCE.setInstance$ttm_strategy_center_release(delegate);
    }
}
