/*
 * A Kotlin Function0 that clears every StatsAccumulator sum and count only when the owner reports
 * min-cap enabled, and returns Unit in both cases.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Resets the shared stats accumulators when the owner allows it
public final class StatsResetAction extends LambdaBase implements Function0 {
    public final InteractStreamer statsOwner;

    @Override
    public final Object invoke() {
        if (statsOwner.isMinCapEnabled()) {
            // The double fields are zeroed under doubleLock, the lock the adders hold, so no
            // sample lands between clearing a sum and its count.
            synchronized (StatsAccumulator.doubleLock) {
                StatsAccumulator.doubleSum = 0.0;
                StatsAccumulator.doubleCount = 0;
                StatsAccumulator.secondarySum = 0.0;
                StatsAccumulator.secondaryCount = 0;
            }
            StatsAccumulator.resetLongSamples();
        }
        return Unit.INSTANCE;
    }

    public StatsResetAction(InteractStreamer statsOwner) {
        super(0);
        this.statsOwner = statsOwner;
    }
}
