/*
 * Receives text submitted for the survey's other-option input and stores any non-empty text in the
 * view model. It then shows the stored text and makes its clear control visible whenever the model
 * holds some.
 */
package app.ui;

import android.text.TextUtils;
import android.widget.TextView;

import com.bytedance.android.livesdk.survey.fullscreenstyle.SurveyViewModel;

public final class SurveyOtherInputWatcher implements TextSubmitCallback {
   public final SurveyQuestionLayout layout;

   public SurveyOtherInputWatcher(SurveyQuestionLayout layout) {
      this.layout = layout;
   }

   @Override
   public void onTextSubmitted(String text) {
      // Empty or null input keeps the earlier stored text, so a blank submit still shows it again.
      if (!TextUtils.isEmpty(text) && text != null) {
         SurveyViewModel model = this.layout.viewModel;
         if (model != null) {
            model.otherInputText = text;
         }
      }

      SurveyViewModel model = this.layout.viewModel;
      boolean hasText = TextUtils.isEmpty(model != null ? model.otherInputText : null) ^ true;
      String shownText = null;
      if (hasText) {
         TextView inputText = this.layout.getSurveySecondOtherInputText();
         text = shownText;
         model = this.layout.viewModel;
         if (model != null) {
            text = model.otherInputText;
         }

         inputText.setText(text);
         ViewUtils5.updateVisibility(this.layout.getSurveySecondOtherInputClear(), 0);
      }

   }
}
