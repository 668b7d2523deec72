/*
 * Predicate over a FeedSurveyConfig deciding whether its fixed survey is eligible. It returns true
 * only when ShownSurveyRegistry does not block the config, the fixed survey has a non-empty key,
 * and the multi-survey type list is absent or lacks the profile type.
 */
package app.ui;

import X._0mlQ;

import com.ss.android.ugc.aweme.feed.model.survey.FeedSurvey;
import com.ss.android.ugc.aweme.feed.model.survey.FeedSurveyConfig;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SurveyEligibilityFilter extends _0mlQ implements Function1 {
   public SurveyEligibilityFilter() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      FeedSurveyConfig config = (FeedSurveyConfig) value;
      ShownSurveyRegistry.instance.getClass();
      boolean blocked = ShownSurveyRegistry.isBlocked(config);
      boolean eligible = false;
      if (!blocked) {
         FeedSurvey fixedSurvey;
         String surveyKey;
         if (config != null && (fixedSurvey = config.getFixedSurvey()) != null) {
            surveyKey = fixedSurvey.getSurveyKey();
         } else {
            surveyKey = null;
         }

         if (StringParser.isNotEmpty(surveyKey)) {
            List<Integer> multiSurveyTypes = config.getMultiSurveyTypes();
            // For example, a type list of [1, 2] in which neither value is the profile type gives
            // true, while any list that contains the profile type gives false.
            if (multiSurveyTypes == null || !multiSurveyTypes.contains(SurveyType.PROFILE_TYPE.getType())) {
               eligible = true;
            }
         }
      }

      return eligible;
   }
}
