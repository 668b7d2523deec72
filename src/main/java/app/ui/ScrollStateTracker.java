/*
 * Registers a listener on the app bar at construction, so lastOffset follows the latest non-zero
 * offset while not locked.
 */
package app.ui;

public final class ScrollStateTracker {
    public final IMAppBarLayout source;

    public boolean locked;
    public int lastOffset;

    public ScrollStateTracker(IMAppBarLayout source) {
        this.source = source;
        source.addListener(new ScrollStateListener5(this));
    }
}
