package app.ui;

import com.ss.android.ugc.aweme.settings.DisableSparkLynxPrefetchV2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Returns the deny list from the disable_spark_lynx_prefetch_v2 setting, using the default model's
 * list when the model or its list is null, or when the lookup throws.
 */
public final class SparkPrefetchDenyListProvider extends LambdaBase implements Function0 {

   public final Object invoke() {
      ArrayList<String> denyList;
      try {
         DisableSparkLynxPrefetchV2.Model model = (DisableSparkLynxPrefetchV2.Model)SettingsManager2.getPrimaryProvider().getEnigmaBattleSetting(true, "disable_spark_lynx_prefetch_v2", 31744, DisableSparkLynxPrefetchV2.Model.class, DisableSparkLynxPrefetchV2.defaultModel, 2);
         ArrayList<String> modelDenyList;
         // A missing model and a model with no list both fall through to the default model's list.
         if(model != null) {
            modelDenyList = model.denyList;
            if(modelDenyList != null) {
               return model.denyList;
            }
         }

         modelDenyList = DisableSparkLynxPrefetchV2.defaultModel.denyList;
         return modelDenyList;
      } catch (Exception e) {
         denyList = DisableSparkLynxPrefetchV2.defaultModel.denyList;
         return denyList;
      }
   }

   public SparkPrefetchDenyListProvider() {
      super(0);
   }
}
