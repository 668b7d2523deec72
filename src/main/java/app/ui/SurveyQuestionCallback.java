/*
 * Callback for a click on a survey question row, given that row's holder.
 */
package app.ui;

public interface SurveyQuestionCallback {
    void onQuestionClick(SurveyQuestionViewHolder surveyQuestionViewHolder);
}
