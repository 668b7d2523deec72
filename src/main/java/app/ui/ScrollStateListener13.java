/*
 * Scroll listener that triggers snapping when a list comes to rest. Kind 0 snaps once after any
 * movement, using the flag set in handleScrolled. Kinds 1 and 2 try a snap on each idle state and
 * use the flag to skip the following idle. State 0 is idle and state 1 is dragging, as in
 * RecyclerView.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollStateListener13 extends RecyclerScrollListener3 {
    // Kind 0: set once the list has moved; kinds 1 and 2: skips the next idle snap.
    public boolean pendingResume;
    public final int kind;
    /**
     * The snap helper: a SnapFinder, ItemSnapHelper or PositionSnapHelper for kinds 0, 1 and 2.
     */
    public Object listener;

    @Override
    public final void handleScrollStateChanged(RecyclerView recyclerView, int state) {
        switch (this.kind) {
            case 0:
                // An idle state with no movement since the last snap does nothing.
                if (state == 0 && this.pendingResume) {
                    this.pendingResume = false;
                    ((SnapFinder) this.listener).snapToTarget();
                    return;
                }
                return;
            case 1:
                if (state == 0) {
                    if (this.pendingResume) {
                        this.pendingResume = false;
                        return;
                    } else {
                        // Stores the helper's result: true makes the next idle state pass without
                        // snapping.
                        this.pendingResume = ((ItemSnapHelper) this.listener).trySnap();
                        return;
                    }
                } else if (state == 1) {
                    // A new drag clears the skip, so the idle state after it tries a snap.
                    this.pendingResume = false;
                    return;
                } else {
                    return;
                }
            case 2:
                if (state == 0) {
                    if (this.pendingResume) {
                        this.pendingResume = false;
                        return;
                    } else {
                        this.pendingResume = ((PositionSnapHelper) this.listener).trySnapToPosition();
                        return;
                    }
                } else if (state == 1) {
                    this.pendingResume = false;
                    return;
                } else {
                    return;
                }
            default:
                super.handleScrollStateChanged(recyclerView, state);
                return;
        }
    }

    @Override
    public final void handleScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 0:
                if (dx != 0 || dy != 0) {
                    this.pendingResume = true;
                    return;
                }
                return;
            case 1:
            case 2:
                // Movement is not tracked for these kinds.
                return;
            default:
                super.handleScrolled(recyclerView, dx, dy);
                return;
        }
    }

    public ScrollStateListener13(Object host, int kind) {
        this.kind = kind;
        this.listener = host;
    }
}
