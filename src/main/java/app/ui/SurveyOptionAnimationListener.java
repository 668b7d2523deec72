/*
 * Animation listener for the fade-out started when an option is tapped. When the fade ends, it
 * puts the question layout in its secondary state and shows that option's second questions. Start
 * and repeat events are ignored.
 */
package app.ui;

import android.view.animation.Animation;

import com.bytedance.android.livesdk.survey.model.SurveyOption;

public final class SurveyOptionAnimationListener implements Animation.AnimationListener {
   public final SurveyQuestionLayout layout;
   public final SurveyOption option;

   public SurveyOptionAnimationListener(SurveyQuestionLayout layout, SurveyOption option) {
      this.layout = layout;
      this.option = option;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      this.layout.setSecondaryShow(true);
      this.layout.showSecondItems(this.option);
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }
}
