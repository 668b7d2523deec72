/*
 * A zero-argument lambda that calls the wrapped initializer and returns fallback instead of
 * propagating a throwable.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SafeInvoker extends LambdaBase<Object> implements Function0<Object> {
    public final Function0<Object> initializer;
    public final Object fallback;

    /**
     * The only constructor sets fallback to null, so a failing settings read gives
     * SurfaceViewPageGate a null page config.
     */
    public SafeInvoker(SurfaceViewEnabledProvider provider) {
        super(0);
        this.initializer = provider;
        this.fallback = null;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            return this.initializer.invoke();
        } catch (Throwable th) {
            return this.fallback;
        }
    }
}
