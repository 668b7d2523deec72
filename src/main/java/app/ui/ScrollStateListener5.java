/*
 * Copies scroll offsets from the app bar into its tracker's lastOffset.
 */
package app.ui;

public final class ScrollStateListener5 implements ChatDetailScrollCallback {
    public final ScrollStateTracker owner;

    public ScrollStateListener5(ScrollStateTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void onOffsetChanged(int offset) {
        // A zero offset, or any offset while the tracker is locked, leaves the last recorded value
        // in place.
        if (!owner.locked && offset != 0) {
            owner.lastOffset = offset;
        }
    }
}
