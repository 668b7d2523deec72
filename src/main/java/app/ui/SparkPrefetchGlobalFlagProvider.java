package app.ui;

import com.ss.android.ugc.aweme.settings.DisableSparkLynxPrefetchV2;

import kotlin.jvm.functions.Function0;

/**
 * Returns the global flag from the disable_spark_lynx_prefetch_v2 setting as a Boolean, using the
 * default model's flag when the lookup returns null or throws.
 */
public final class SparkPrefetchGlobalFlagProvider extends LambdaBase implements Function0 {

   public final Object invoke() {
      boolean global;
      try {
         // Uses the same lookup arguments as the deny-list and max-alive providers, so all three
         // read the same setting model.
         DisableSparkLynxPrefetchV2.Model model = (DisableSparkLynxPrefetchV2.Model)SettingsManager2.getPrimaryProvider().getEnigmaBattleSetting(true, "disable_spark_lynx_prefetch_v2", 31744, DisableSparkLynxPrefetchV2.Model.class, DisableSparkLynxPrefetchV2.defaultModel, 2);
         if(model == null) {
            global = DisableSparkLynxPrefetchV2.defaultModel.global;
            return Boolean.valueOf(global);
         }

         global = model.global;
      } catch (Exception e) {
         global = DisableSparkLynxPrefetchV2.defaultModel.global;
         return Boolean.valueOf(global);
      }

      return Boolean.valueOf(global);
   }

   public SparkPrefetchGlobalFlagProvider() {
      super(0);
   }
}
