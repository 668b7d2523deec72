/*
 * Builds a new SubSpaceImpressionTracker from the captured presenter's view model on each invoke,
 * so each result starts with an empty tracked set and callers must keep it to remember
 * impressions.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubSpaceImpressionTrackerFactory extends Lambda implements Function0 {
    public final SpaceFeedPresenter $feedManager;

    public SubSpaceImpressionTrackerFactory(SpaceFeedPresenter spaceFeedPresenter) {
        super(0);
        this.$feedManager = spaceFeedPresenter;
    }

    @Override
    public final Object invoke() {
        return new SubSpaceImpressionTracker(this.$feedManager.viewModel);
    }
}
