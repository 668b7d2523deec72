/*
 * Snapshots the values of consumeInfoMap as JSON into the Keva repo and stamps the save time.
 * ColdStartRefreshTask later reads these same two keys.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.live.consumefeature.LiveConsumeFeatureManager;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SaveCacheTask<V> implements Callable {
   public static final SaveCacheTask INSTANCE = new SaveCacheTask<>();

   @Override
   public final Object call() {
      TraceLogger.begin("LiveConsumeFeatureManager@a4f9.saveToAppCache$1");
      // The old entry is erased before writing. The JSON is stored before the timestamp, which is
      // the decimal string of System.currentTimeMillis() and is what the one-day age check
      // compares against.
      LiveConsumeFeatureManager.getRepo().erase("live_consume_info_cache");
      String json = GsonProtectorUtils.toJson(GsonHolder3.getGson(), LiveConsumeFeatureManager.consumeInfoMap.values());
      LiveConsumeFeatureManager.getRepo().storeString("live_consume_info_cache", json);
      LiveConsumeFeatureManager.getRepo().storeString("live_consume_info_cache_time_stamp", String.valueOf(System.currentTimeMillis()));
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("LiveConsumeFeatureManager@a4f9.saveToAppCache$1");
      return unit;
   }
}
