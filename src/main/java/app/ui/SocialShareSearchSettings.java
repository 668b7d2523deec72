/*
 * Holds one fixed debugging config with both flags false, assigned in the static initialiser.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.experiment.SocialShareSearchDebuggingConfig;

public final class SocialShareSearchSettings {
    public static final SocialShareSearchDebuggingConfig config;

    static {
        new SocialShareSearchSettings();
        config = new SocialShareSearchDebuggingConfig(false, false);
    }
}
