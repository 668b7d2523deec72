/*
 * Exposes a default SecLinkConfig whose two constructor arguments are both null.
 */
package app.ui;

import com.ss.android.ugc.tiktok.seclink.impl.settings.SecLinkConfig;

public final class SecLinkConfigHolder {
    public static final SecLinkConfig DEFAULT_CONFIG = new SecLinkConfig(null, null);
}
