/*
 * Runs a state loader and, when enabled, also measures how long it took in milliseconds.
 */
package app.ui;

public final class StateCostTracer {
    public static boolean enabled;

    public static Object track(ResourceKind kind, StateLoader2 loader) {
        if (!enabled) {
            return loader.invoke();
        }
        long startTime = System.nanoTime();
        Object newState = loader.invoke();
        long cost = System.nanoTime() - startTime;

        StringBuilder builder = StringBuilderPool.obtain();
        builder.append("type: ").append(kind);
        // Nanoseconds divided by 1,000,000 give milliseconds; for example, 2,500,000 ns becomes
        // 2.5.
        builder.append(", getStateCostTime: ").append(((float) cost / 1000000));
        StringBuilderPool.release(builder);

        return newState;
    }
}
