/*
 * Retrofit-style service declaring one survey submission request, whose parameters are annotated
 * with their field names; instance exposes the shared SurveyApiHolder.
 */
package app.ui;

import X._03ve;
import X._0iZC;
import X._0iZT;
import X._0sik;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public interface SurveyApi2 {
   SurveyApiHolder instance = SurveyApiHolder.instance;

   @_03ve
   @_0iZT("/aweme/v1/survey/set/")
   _0sik<BaseResponse> submitSurvey(
      @_0iZC("item_id") String itemId,
      @_0iZC("source") int source,
      @_0iZC("operation") int operation,
      @_0iZC("feed_survey") String feedSurvey,
      @_0iZC("survey_biz_type") int surveyBizType
   );
}
