package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Caches the initializer's result on the first getValue.
 */
public final class SafeLazy<T extends BaseTabFactory> implements LazyValue<T> {
    public Function0<? extends T> initializer;
    public Object cachedValue;

    public SafeLazy(Function0<? extends T> initializer) {
        this.initializer = initializer;
        // A reference sentinel is used, so a null result still counts as initialized.
        this.cachedValue = SentinelHolder.UNINITIALIZED;
    }

    @Override
    public final T getValue() {
        if (this.cachedValue == SentinelHolder.UNINITIALIZED) {
            Function0<? extends T> init = this.initializer;
            if (init != null) {
                this.cachedValue = init.invoke();
                // The initializer is dropped after its single run, so anything it holds can be
                // released.
                this.initializer = null;
            }
        }
        return (T) this.cachedValue;
    }

    @Override
    public final boolean isInitialized() {
        return this.cachedValue != SentinelHolder.UNINITIALIZED;
    }
}
