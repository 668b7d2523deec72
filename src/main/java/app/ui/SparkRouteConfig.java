/*
 * Route variant of the cache config with getType 1, adding a whitelist and blacklist, maxCount,
 * minVersion, a fallback flag and a routeFactory that produces the preload result.
 */
package app.ui;

import android.content.Context;

import java.util.List;

public class SparkRouteConfig extends SparkCacheConfig {
    public List<String> blacklist;
    public final int type = 1;
    @Override
    public final int getType() {
        return type;
    }
    public int maxCount = Integer.MAX_VALUE;
    public int minVersion = -1;
    public ThreeArgCallback<? super Context, ? super String, ? super HybridContext, ? extends PreloadResult> routeFactory;
    public boolean hasFallback;
    public List<String> whitelist;
    public boolean preloadEnabled = true;
}
