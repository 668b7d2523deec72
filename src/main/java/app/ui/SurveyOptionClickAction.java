/*
 * Handles a tap on a first-level survey option. The tapped view gets the checked background and
 * the option is recorded in the view model. Then either the layout fades out to reveal the
 * option's second questions, or the submit button is shown and enabled.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.bytedance.android.livesdk.survey.fullscreenstyle.SurveyViewModel;
import com.bytedance.android.livesdk.survey.model.SurveyData;
import com.bytedance.android.livesdk.survey.model.SurveyOption;
import com.bytedance.android.livesdk.survey.model.SurveySecondQuestion;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Set;

public final class SurveyOptionClickAction extends ThrottledClickListener4 {
   public final SurveyQuestionLayout layout;
   public final SurveyOption option;

   public SurveyOptionClickAction(SurveyQuestionLayout layout, SurveyOption option) {
      super(1000L);
      this.layout = layout;
      this.option = option;
   }

   @Override
   public void onSingleClick(View view) {
      SurveyQuestionLayout questionLayout = this.layout;
      SurveyOption selectedOption = this.option;
      // All item backgrounds are reset first, so only the tapped view ends up checked.
      questionLayout.resetItemBackgrounds();
      if (view != null) {
         view.setBackgroundResource(SurveyBackgroundResolver.getBackgroundRes(true));
      }

      SurveyViewModel model = questionLayout.viewModel;
      if (model != null) {
         model.lastSelectedOption = selectedOption;
         Set<SurveyOption> selectedOptions = model.selectedOptions;
         if (selectedOptions != null) {
            // selectedOptions is a Set, so tapping the same option twice keeps one entry.
            selectedOptions.add(selectedOption);
         }
      }

      model = questionLayout.viewModel;
      boolean hasSecondList = false;
      if (model != null) {
         SurveyData data = model.currentSurvey;
         // The fade path needs a model, a version 3 survey and a non-empty secondList; anything
         // else, including a null model, falls through to the submit button.
         if (data != null && data.surveyVersion == 3L) {
            List<SurveySecondQuestion> secondList = selectedOption.secondList;
            if (secondList != null && !secondList.isEmpty()) {
               hasSecondList = true;
            }

            // version 3 surveys fade out and show the option's second questions
            if (hasSecondList) {
               // 4 is View.INVISIBLE; the main title timer is paused and the selection time
               // stamped before the fade starts.
               ViewUtils5.setVisibility(questionLayout.getSubmitBtn(), 4);
               model = questionLayout.viewModel;
               if (model != null) {
                  model.pauseMainTitleTimer();
               }

               model = questionLayout.viewModel;
               if (model != null) {
                  model.selectedAtMillis = SystemClock.elapsedRealtime();
               }

               Animation fadeOut = new AlphaAnimation(1.0F, 0.0F);
               fadeOut.setDuration(500L);
               // fillAfter keeps the layout transparent after the 500 ms fade ends, and the
               // listener then shows the second items.
               fadeOut.setFillAfter(true);
               fadeOut.setAnimationListener(new SurveyOptionAnimationListener(questionLayout, selectedOption));
               questionLayout.startAnimation(fadeOut);
               // Returning here keeps the submit button hidden.
               return;
            }
         }
      }

      // 0 is View.VISIBLE.
      ViewUtils5.setVisibility(questionLayout.getSubmitBtn(), 0);
      questionLayout.getSubmitBtn().setEnabled(true);
      questionLayout.getSubmitBtn().setBackgroundColor(SurveyQuestionLayout.resolveThemeColor(R.attr.er0, questionLayout.getContext()));
   }
}
