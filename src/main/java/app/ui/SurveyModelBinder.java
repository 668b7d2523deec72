/*
 * Single-method contract for binding whole-page survey data into a holder.
 */
package app.ui;

public interface SurveyModelBinder {
    void bindModel(WholePageSurveyData wholePageSurveyData);
}
