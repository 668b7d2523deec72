package app.ui;

import com.ss.android.ugc.aweme.settings.DisableSparkLynxPrefetchV2;

import kotlin.jvm.functions.Function0;

/**
 * Returns maxAliveDuration from the disable_spark_lynx_prefetch_v2 setting as a Long, using the
 * default model's duration when the lookup returns null or throws.
 */
public final class SparkPrefetchMaxAliveProvider extends LambdaBase implements Function0 {

   public final Object invoke() {
      long maxAliveDuration;
      try {
         DisableSparkLynxPrefetchV2.Model model = (DisableSparkLynxPrefetchV2.Model)SettingsManager2.getPrimaryProvider().getEnigmaBattleSetting(true, "disable_spark_lynx_prefetch_v2", 31744, DisableSparkLynxPrefetchV2.Model.class, DisableSparkLynxPrefetchV2.defaultModel, 2);
         // A null model falls back to the default in the same way as an exception, so the result
         // comes from either the stored model or the default model.
         if(model == null) {
            maxAliveDuration = DisableSparkLynxPrefetchV2.defaultModel.maxAliveDuration;
            return Long.valueOf(maxAliveDuration);
         }

         maxAliveDuration = model.maxAliveDuration;
      } catch (Exception e) {
         maxAliveDuration = DisableSparkLynxPrefetchV2.defaultModel.maxAliveDuration;
         return Long.valueOf(maxAliveDuration);
      }

      return Long.valueOf(maxAliveDuration);
   }

   public SparkPrefetchMaxAliveProvider() {
      super(0);
   }
}
