/*
 * Shared raw WebView shutdown settings and their load time, refreshed by
 * RawWebViewShutdownRule.getModel.
 */
package app.ui;

import com.bytedance.pumbaa.hybrid.governance.navigation.settings.PnsRawWebViewShutdown;

public final class ShutdownConfigCache {

    public static PnsRawWebViewShutdown config = null;

    public static long loadedAt = System.currentTimeMillis();

}
