/*
 * Caches the spark isolation track setting in static fields and reloads it from SettingsManager
 * when asked.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.settings.SparkIsolationTrackModel;

public final class SparkIsolationTrackCache {
   public static SparkIsolationTrackModel model;
   /**
    * The clock starts at class load, but the first call still fetches, because the model starts
    * null.
    */
   public static long lastUpdateTime = System.currentTimeMillis();

   // Re-reads the setting when nothing is cached or the cache is older than five minutes.
   public static final SparkIsolationTrackModel getModel() {
      if (model == null || System.currentTimeMillis() - lastUpdateTime > 300000L) {
         // The currently cached model is passed as the fallback value.
         SparkIsolationTrackModel fetched = (SparkIsolationTrackModel)SettingsManager.getInstance().getValueSafely("spark_isolation_track", SparkIsolationTrackModel.class, model);
         SparkIsolationTrackModel result = fetched;
         if (fetched == null) {
            // A null fetch is replaced by this built-in model, so getModel never returns null.
            result = new SparkIsolationTrackModel(false, true, CollectionUtils.listOf(new Integer[]{0, 402685958}));
         }

         model = result;
         // The timestamp is reset after every fetch, including when the built-in model was used.
         lastUpdateTime = System.currentTimeMillis();
      }

      return model;
   }
}
