/*
 * Reads the FeatureState out of a LazyHolder7's deferred value.
 */
package app.ui;

public final class StateHolderAccessor {
    public static final FeatureState unwrap(LazyHolder7 lazyHolder7) {
        return (FeatureState) lazyHolder7.lazyValue.getValue();
    }
}
