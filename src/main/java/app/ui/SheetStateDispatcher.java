/*
 * Tracks the sheet's current BottomSheetState, starting at COLLAPSED, and turns each change into
 * listener calls. Setting the current state again does nothing. Otherwise pre-hide, state-change,
 * drag, settle and hidden callbacks go out in that order.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class SheetStateDispatcher {
    public BottomSheetState state;
    public final List<SheetStateListener4> listeners;

    public SheetStateDispatcher() {
        this.state = BottomSheetState.COLLAPSED;
        this.listeners = new ArrayList<>();
    }

    public final void setState(View bottomSheet, BottomSheetState newState) {
        BottomSheetState previousState = this.state;
        if (previousState != newState) {
            // onPreHiding runs before state is updated, so listeners reading state here still see
            // the old value.
            if (newState == BottomSheetState.PRE_HIDING) {
                for (SheetStateListener4 listener : this.listeners) {
                    listener.onPreHiding();
                }
            }

            // Assigned before onStateChanged so listeners reading state see the new value.
            this.state = newState;
            // iterate over a copy: one-shot listeners remove themselves here
            for (SheetStateListener4 listener : new ArrayList<>(this.listeners)) {
                listener.onStateChanged(newState);
            }

            if (newState == BottomSheetState.DRAGGING) {
                // Only the onStateChanged loop iterates a copy, so listeners may unregister
                // themselves only from that callback.
                for (SheetStateListener4 listener : this.listeners) {
                    listener.onDragging();
                }
            }

            // A drag that ends anywhere but SETTLING counts as settled at once. For DRAGGING,
            // SETTLING, EXPANDED, onSettled fires once, on the last step, through the check below.
            if (previousState == BottomSheetState.DRAGGING && newState != BottomSheetState.SETTLING) {
                for (SheetStateListener4 listener : this.listeners) {
                    listener.onSettled();
                }
            }

            if (previousState == BottomSheetState.SETTLING) {
                for (SheetStateListener4 listener : this.listeners) {
                    listener.onSettled();
                }
            }

            if (newState == BottomSheetState.HIDDEN) {
                for (SheetStateListener4 listener : this.listeners) {
                    listener.onHidden();
                }
            }

        }
    }
}
