/*
 * Offers one shared instance of the disabled live bridge through INSTANCE and adds no behavior of
 * its own.
 */
package app.ui;

public final class SingletonNoOpLiveHost extends NoOpLiveHostImpl {
    public static final SingletonNoOpLiveHost INSTANCE = new SingletonNoOpLiveHost();
}
