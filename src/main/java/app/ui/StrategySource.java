/*
 * Immutable wrapper around one FeatureUploadTracker, passed to the BaseStrategyApplier
 * constructors.
 */
package app.ui;

public final class StrategySource {
    public final app.ui.FeatureUploadTracker source;

    public StrategySource(app.ui.FeatureUploadTracker featureUploadTracker) {
        this.source = featureUploadTracker;
    }
}
