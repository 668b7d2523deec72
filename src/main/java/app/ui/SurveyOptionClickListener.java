/*
 * Handles taps on survey second-question options in a SurveyQuestionLayout. It updates the
 * selection held in the layout's SurveyViewModel, the option row's background, the visibility and
 * text of the "other" input, and the submit button's enabled state and color.
 */
package app.ui;

import com.bytedance.android.livesdk.survey.fullscreenstyle.SurveyViewModel;
import com.bytedance.android.livesdk.survey.model.SurveySecondQuestion;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Set;

public final class SurveyOptionClickListener implements SurveyQuestionCallback {
    public final SurveyQuestionLayout sheet;

    // Toggles the clicked option, shows the "other" input when needed and enables submit while anything is selected.
    @Override
    public final void onQuestionClick(SurveyQuestionViewHolder surveyQuestionViewHolder) {
        Set<SurveySecondQuestion> set;
        Set<SurveySecondQuestion> set2;
        SurveyQuestionLayout surveyQuestionLayout = this.sheet;
        SurveyViewModel surveyViewModel = surveyQuestionLayout.viewModel;
        // With no view model nothing is toggled, and the code below hides the other input and
        // disables submit.
        if (surveyViewModel != null) {
            if (CollectionUtils.contains(surveyViewModel.selectedQuestions, surveyQuestionViewHolder.question)) {
                // Tapping a selected option deselects it; it leaves selectedQuestions but stays in
                // questionList.
                CollectionCasts.asMutableCollection(surveyViewModel.selectedQuestions).remove(surveyQuestionViewHolder.question);
                surveyQuestionViewHolder.setBackgroundState(false);
            } else {
                SurveySecondQuestion surveySecondQuestion = surveyQuestionViewHolder.question;
                if (surveySecondQuestion != null) {
                    // A newly selected option is appended to both collections. A null question is
                    // not added, yet its row is still highlighted.
                    surveyViewModel.selectedQuestions.add(surveySecondQuestion);
                    surveyViewModel.questionList.add(surveySecondQuestion);
                }
                surveyQuestionViewHolder.setBackgroundState(true);
                SurveySecondQuestion surveySecondQuestion2 = surveyQuestionViewHolder.question;
                if (surveySecondQuestion2 != null && surveySecondQuestion2.isOther) {
                    SurveyViewModel currentViewModel = surveyQuestionLayout.viewModel;
                    // Selecting the other option refills the input with the view model's saved
                    // otherText.
                    surveyQuestionLayout.getSurveySecondOtherInputText().setText(currentViewModel != null ? currentViewModel.otherText : null);
                }
            }
        }
        SurveySecondQuestion surveySecondQuestion3 = surveyQuestionViewHolder.question;
        if (surveySecondQuestion3 != null && surveySecondQuestion3.isOther) {
            SurveyViewModel surveyViewModel2 = surveyQuestionLayout.viewModel;
            // 0 and 8 are View.VISIBLE and View.GONE, so the input shows only while the other
            // option is in the selection.
            if (surveyViewModel2 != null && (set = surveyViewModel2.selectedQuestions) != null && CollectionUtils.contains(set, surveySecondQuestion3)) {
                ViewUtils.setVisibility(surveyQuestionLayout.getSurveySecondOtherInput(), 0);
            } else {
                ViewUtils.setVisibility(surveyQuestionLayout.getSurveySecondOtherInput(), 8);
            }
        }
        SurveyViewModel surveyViewModel3 = surveyQuestionLayout.viewModel;
        // Submit tracks whether anything is selected. Choosing one option gives size 1 and enables
        // it with the er0 color; tapping that option again gives size 0 and disables it with the
        // c6z color.
        if (surveyViewModel3 == null || (set2 = surveyViewModel3.selectedQuestions) == null || set2.size() <= 0) {
            surveyQuestionLayout.getSubmitBtn().setEnabled(false);
            surveyQuestionLayout.getSubmitBtn().setBackgroundColor(SurveyQuestionLayout.resolveThemeColor(R.attr.c6z, surveyQuestionLayout.getContext()));
            return;
        }
        surveyQuestionLayout.getSubmitBtn().setEnabled(true);
        surveyQuestionLayout.getSubmitBtn().setBackgroundColor(SurveyQuestionLayout.resolveThemeColor(R.attr.er0, surveyQuestionLayout.getContext()));
    }

    public SurveyOptionClickListener(SurveyQuestionLayout surveyQuestionLayout) {
        this.sheet = surveyQuestionLayout;
    }
}
