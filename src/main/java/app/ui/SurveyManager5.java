/*
 * Contract for survey checks, feedback-string lookup, and answer submission with or without an
 * action and a long.
 */
package app.ui;

public interface SurveyManager5 {
    EarlyFeedbackStrings getFeedbackStrings(String str, boolean z);

    boolean isEnabled(Boolean bool, String str);

    void submitAnswer(String str, String str2, FeedbackUiType feedbackUiType);

    void submitAnswerWithAction(String str, String str2, FeedbackUiType feedbackUiType, FeedbackAction3 feedbackAction3, long j);
}
