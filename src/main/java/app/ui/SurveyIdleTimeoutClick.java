/*
 * Click handler that asks the question layout's current view model to show the survey, and does
 * nothing while no model is set.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.survey.fullscreenstyle.SurveyViewModel;

public final class SurveyIdleTimeoutClick extends ThrottledClickListener4 {
   public final SurveyQuestionLayout layout;

   public SurveyIdleTimeoutClick(SurveyQuestionLayout layout) {
      super(3000L);
      this.layout = layout;
   }

   @Override
   public void onSingleClick(View view) {
      SurveyViewModel model = this.layout.viewModel;
      if (model != null) {
         model.showSurvey();
      }

   }
}
