/*
 * Returns the value held by the lazy StreakFeedbackCollector.instance.
 */
package app.ui;

public final class StreakRepositoryHolder {
    public static StreakFeedbackCollector provideRepository() {
        return StreakFeedbackCollector.instance.getValue();
    }
}
