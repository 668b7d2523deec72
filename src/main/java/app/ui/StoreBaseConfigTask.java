/*
 * A singleton Runnable that writes FcpCacheHelper.serverConfig as JSON into the Keva repo under
 * server_base_config_cache_key, between trace begin and end markers.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

public final class StoreBaseConfigTask implements Runnable {
    public static final StoreBaseConfigTask INSTANCE = new StoreBaseConfigTask();

    @Override
    public final void run() {
        TraceLogger.begin("FCPCacheHelper@7291.tryStoreServerBaseConfig$1");
        // Throwables that ExceptionFilter.shouldIgnore accepts are swallowed, so the end marker
        // still runs; any other throwable is rethrown before the end marker is reached.
        try {
            ((Keva) FcpCacheHelper.kevaRepo.getValue()).storeString("server_base_config_cache_key", GsonProtectorUtils.toJson(GsonHolder6.getGson(), FcpCacheHelper.serverConfig));
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.endCatchBlock("FCPCacheHelper@7291.tryStoreServerBaseConfig$1");
    }
}
