/*
 * Low-priority startup task that is runnable only while FeatureBits reports the feature enabled;
 * running it initializes cards with the map biz to tako.
 */
package app.ui;

import kotlin.Pair;

public final class TakoInitTask3 implements Task3 {
    public final Priority2 priority;

    @Override
    public final boolean isRunnable() {
        return FeatureBits.isFeatureEnabled();
    }

    @Override
    public final Priority2 getPriority() {
        return this.priority;
    }

    @Override
    public final void run() {
        NimbleCardInitializer.initCards(MapUtilsKt.mutableMapOf(new Pair("biz", "tako")));
    }

    public TakoInitTask3() {
        priority = Priority2.LOW;
    }
}
