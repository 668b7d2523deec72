/*
 * Singleton clearer that logs, then resets the skylight manager's static caches. The cached
 * permission and both cached responses become null and dataLoaded becomes false, so the manager no
 * longer reports data as loaded.
 */
package app.ui;

import com.bytedance.android.livesdk.feed.skylight.CommonSkylightDataManager;

public final class SkylightCacheClearer implements CacheClearer {
    public static final SkylightCacheClearer INSTANCE = new SkylightCacheClearer();

    @Override
    public final void clear() {
        Logger.i("SkylightDataManager", "observeAccountChange: clear cache");
        CommonSkylightDataManager.cachedLivePermission = null;
        CommonSkylightDataManager.cachedResponse = null;
        CommonSkylightDataManager.cachedResponseWithTime = null;
        CommonSkylightDataManager.dataLoaded = false;
    }
}
