/*
 * Singleton holding the one settings proxy through which the other helpers here read their
 * settings.
 */
package app.ui;

import com.ss.android.ugc.aweme.global.config.settings.pojo.IESSettingsProxy;

public final class SettingsProvider {
    public static final SettingsProvider INSTANCE = new SettingsProvider();
    public final IESSettingsProxy settings = new IESSettingsProxy();
}
