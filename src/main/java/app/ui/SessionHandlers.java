/*
 * Shared handler instances for SessionFeatureManager's chain, which runs initHandler, statsUpdater
 * and playFeatureCollector, then ExtraStep, then timeTracker, adClickUpdater and
 * liveDurationHandler, with feedbackCollector appended only when its switch is on.
 */
package app.ui;

public final class SessionHandlers {
    public static final AwemeFeatureFiller initHandler = AwemeFeatureFiller.INSTANCE;
    public static final SessionStatsUpdater statsUpdater = SessionStatsUpdater.INSTANCE;
    public static final SurveyFeedbackCollector feedbackCollector = SurveyFeedbackCollector.INSTANCE;
    public static final PlayFeatureCollector playFeatureCollector = PlayFeatureCollector.INSTANCE;
    public static final FeatureCarryWriter timeTracker = new FeatureCarryWriter();
    public static final AdClickHandler5 adClickUpdater = new AdClickHandler5();
    public static final SessionInfoReporter liveDurationHandler = SessionInfoReporter.INSTANCE;
}
