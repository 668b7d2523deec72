/*
 * Adapts a Runnable to ResultCallback26: each result, whatever its value, runs the wrapped
 * Runnable, and a null Runnable makes the callback a no-op.
 */
package app.ui;

public final class RunnableResultCallback<T> implements ResultCallback26 {
    public final Runnable callback;

    public RunnableResultCallback(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object unused) {
        Runnable runnable = this.callback;
        if (runnable != null) {
            runnable.run();
        }
    }
}
