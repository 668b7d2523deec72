/*
 * Holds a MiniGameLoadingCallback in a final field typed as MiniGameCallback.
 */
package app.ui;

public final class ServiceHolder19 {

    public final MiniGameCallback handler;

    public ServiceHolder19(MiniGameLoadingCallback callback) {
        this.handler = callback;
    }
}
