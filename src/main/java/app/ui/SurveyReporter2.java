/*
 * Sends a survey answer or a skip to the server, then marks the item's survey as shown. Both
 * public entry points use the item's aid, or an empty string when the Aweme or its aid is null,
 * and the type resolved by AwemeChecker3. They send the request through sendSurveyRequest, then
 * call ShownSurveyRegistry.markShown with the same id. A skip sends no survey payload.
 * submitWithOptions first rebuilds the survey around one answered question and sends that survey
 * as JSON.
 */
package app.ui;

import X._0spi;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.survey.FeedSurvey;
import com.ss.android.ugc.aweme.feed.model.survey.Option;
import com.ss.android.ugc.aweme.feed.model.survey.Question;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class SurveyReporter2 {
   public static final SurveyReporter2 INSTANCE = new SurveyReporter2();

   public static void reportSurveySkip(int operation, Aweme aweme) {
      String shownAid = "";
      String aid;
      if (aweme == null || (aid = aweme.getAid()) == null) {
         aid = "";
      }

      // A null feed survey is sent, so only the operation, type and item describe the skip;
      // markShown below is called once sendSurveyRequest returns.
      sendSurveyRequest(operation, AwemeChecker3.resolve(aweme).getType(), aid, null);
      ShownSurveyRegistry registry = ShownSurveyRegistry.instance;
      if (aweme != null) {
         String awemeAid = aweme.getAid();
         if (awemeAid != null) {
            shownAid = awemeAid;
         }
      }

      registry.getClass();
      ShownSurveyRegistry.markShown(shownAid);
   }

   /**
    * Each call builds a new service from the shared Retrofit factory at Api.BASE_URL, submits with
    * source fixed to 1, and passes SurveyActionLog and SurveyErrorConsumer to the final call.
    */
   public static void sendSurveyRequest(int operation, int bizType, String itemId, String feedSurvey) {
      SurveyApi2.instance.getClass();
      ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(Api.BASE_URL).build().retrofit.LIZ(SurveyApi2.class)
            .submitSurvey(itemId, 1, operation, feedSurvey, bizType).LJJIJ(_0spi.LIZ()).LJIL(_0spi.LIZ()).LJJIIJZLJL(SurveyActionLog.INSTANCE, SurveyErrorConsumer.INSTANCE);
   }

   public static void submitWithOptions(int operation, Aweme aweme, Option[] options) {
      SurveyManager3 manager = SurveyManager3.instance;
      manager.getClass();
      FeedSurvey survey = SurveyManager3.getSurvey(aweme);
      // An item with no survey sends nothing and marks nothing as shown.
      if (survey == null) {
         return;
      }

      Question[] questions = survey.getQuestions();
      String shownAid = "";
      Question firstQuestion;
      String questionId;
      // Only the first question is used; its id, type and title fall back to an empty string, 0
      // and an empty string when the array, the question or the value is null.
      if (questions == null || (firstQuestion = questions[0]) == null || (questionId = firstQuestion.getId()) == null) {
         questionId = "";
      }

      Question[] typeQuestions = survey.getQuestions();
      Question typeQuestion;
      int questionType;
      if (typeQuestions != null && (typeQuestion = typeQuestions[0]) != null) {
         questionType = typeQuestion.getType();
      } else {
         questionType = 0;
      }

      Question[] titleQuestions = survey.getQuestions();
      Question titleQuestion;
      String questionTitle;
      if (titleQuestions == null || (titleQuestion = titleQuestions[0]) == null || (questionTitle = titleQuestion.getTitle()) == null) {
         questionTitle = "";
      }

      // The answered question keeps the first question's id, type and title, uses an empty fourth
      // field and carries the caller's options, so the request always holds exactly one question.
      Question[] answeredQuestions = {new Question(questionId, questionType, questionTitle, "", options)};
      // copy keeps every other survey field unchanged and replaces only the questions array.
      FeedSurvey answeredSurvey = survey.copy(survey.surveyKey, survey.id, survey.relationsKey, survey.triggerActions, survey.title, survey.cancelText, survey.submitText, answeredQuestions, survey.forceVideo, survey.videoCover, survey.customizeButton, survey.extra, survey.templateUrl);
      String aid;
      if (aweme == null || (aid = aweme.getAid()) == null) {
         aid = "";
      }

      // The answered survey is serialised to JSON and sent as the feed survey parameter.
      String surveyJson = JsonParser2.toJson(answeredSurvey);
      sendSurveyRequest(operation, AwemeChecker3.resolve(aweme).getType(), aid, surveyJson);
      ShownSurveyRegistry registry = ShownSurveyRegistry.instance;
      if (aweme != null) {
         String awemeAid = aweme.getAid();
         if (awemeAid != null) {
            shownAid = awemeAid;
         }
      }

      registry.getClass();
      ShownSurveyRegistry.markShown(shownAid);
   }
}
