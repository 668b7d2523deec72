/*
 * Enables the experiment exactly when SearchFeedBubbleConfig.isEnabled returns true.
 */
package app.ui;

public final class TabPerfExperiment extends BaseExperimentGate {
    @Override
    public final boolean experiment() {
        return SearchFeedBubbleConfig.isEnabled();
    }
}
