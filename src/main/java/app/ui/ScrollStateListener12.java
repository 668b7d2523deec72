/*
 * Passes the owner's callbacks true when a scroll's second value is zero or positive (for example
 * -5 gives false), skips the call when no callbacks are set, and always returns false.
 */
package app.ui;

public final class ScrollStateListener12 extends FlingListener3 {
    public final RecyclerExposureTracker owner;

    @Override
    public final boolean onScroll(int i, int i2) {
        ExposureCallbacks2 callbacks = this.owner.callbacks;
        if (callbacks != null) {
            callbacks.onScrollDirection(i2 >= 0);
        }
        return false;
    }

    public ScrollStateListener12(RecyclerExposureTracker recyclerExposureTracker) {
        super();
        this.owner = recyclerExposureTracker;
    }
}
