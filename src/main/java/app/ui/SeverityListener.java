/*
 * Decision handler that maps a severity value to an enabled flag and passes it to the strategy's
 * listener when one is set.
 */
package app.ui;

public final class SeverityListener implements DecisionHandler {
    public final ListDowngradeStrategy strategy;

    public SeverityListener(ListDowngradeStrategy listDowngradeStrategy) {
        this.strategy = listDowngradeStrategy;
    }

    @Override // app.ui.DecisionHandler
    public final void handle(SceneRequest sceneRequest) {
        // Enabled unless the value equals SEVERE; e.g. a SEVERE value yields
        // onEnabledChanged(false).
        boolean z = ((Number) sceneRequest.value).intValue() != SeverityLevel.SEVERE.getValue();
        PlaybackListener9 playbackListener9 = this.strategy.listener;
        // No listener set means the change is dropped, not stored.
        if (playbackListener9 != null) {
            playbackListener9.onEnabledChanged(z);
        }
    }
}
