/*
 * Predicate over an Aweme reporting whether its survey can still be submitted. It gets the survey
 * model through SurveyManager3. It returns true only when the model exists, its config has a
 * non-null max submit time, and ShownSurveyRegistry.isWithinSubmitTime accepts the model; every
 * other case yields false.
 */
package app.ui;

import X._0mlQ;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.survey.FeedSurveyConfig;

import kotlin.jvm.functions.Function1;

public final class SubmitTimeFilter extends _0mlQ implements Function1 {
   public SubmitTimeFilter() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      Aweme aweme = (Aweme) value;
      SurveyManager3 manager = SurveyManager3.instance;
      manager.getClass();
      SurveyModel model = SurveyManager3.getSurveyModel(aweme);
      boolean withinSubmitTime;
      if (model != null) {
         FeedSurveyConfig config = model.config;
         if (config != null && config.getMaxSubmitTime() != null) {
            ShownSurveyRegistry registry = ShownSurveyRegistry.instance;
            registry.getClass();
            if (ShownSurveyRegistry.isWithinSubmitTime(model)) {
               withinSubmitTime = true;
            } else {
               withinSubmitTime = false;
            }
         } else {
            withinSubmitTime = false;
         }
      } else {
         withinSubmitTime = false;
      }

      // The boolean is returned boxed, since Function1 returns Object.
      return withinSubmitTime;
   }
}
