/*
 * Callback for a tap on a survey item row, given the tapped holder.
 */
package app.ui;

public interface SurveyItemListener {
    void onItemClick(SurveyItemViewHolder surveyItemViewHolder);
}
