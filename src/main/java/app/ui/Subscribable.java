/*
 * Exposes an Observable2 source and accepts TraceableObserver subscribers.
 */
package app.ui;

public interface Subscribable<T> {
    Observable2 getSource();

    void subscribe(TraceableObserver<T> traceableObserver);
}
