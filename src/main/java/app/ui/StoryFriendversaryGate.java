/*
 * Requires the deferred friendversary flag and then FeatureGate20, which is read only if the flag
 * holds.
 */
package app.ui;

public final class StoryFriendversaryGate {
    public static final DeferredValue2<Boolean> flagLazy = LazyFactory2.lazy(new StoryFriendversaryGetter());

    public static boolean isEnabled() {
        return flagLazy.getValue() && FeatureGate20.isEnabled();
    }
}
