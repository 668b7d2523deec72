/*
 * Adapter that turns raw item-view callbacks from the sheet into SheetStateDispatcher events.
 * Integer states become BottomSheetState values. Slide offsets are converted by the sheet behavior
 * and sent to every listener, and a reset is reported as PRE_HIDING. Nothing is dispatched while
 * the controller has no stateCallback.
 */
package app.ui;

import android.view.View;

public final class SheetCallbackAdapter2 extends ItemViewCallback {
    public final BottomSheetStateController<View> behavior;

    public SheetCallbackAdapter2(BottomSheetStateController<View> behavior) {
        super();
        this.behavior = behavior;
    }

    @Override
    public final void onItemViewStateChanged(int newState, View payload) {
        // Conversion happens before the null check, so it runs even when no dispatcher is
        // attached.
        BottomSheetState state = BottomSheetStateController.stateForValue(newState);
        SheetStateDispatcher dispatcher = this.behavior.stateCallback;
        if (dispatcher != null) {
            dispatcher.setState(payload, state);
        }

    }

    @Override
    public final void onItemViewSlide(View itemView, float slideOffset) {
        // Listeners receive the behavior's converted view-top value, not the raw slide offset.
        float offsetSlide = this.behavior.sheetBehavior.slideOffsetToViewTop(slideOffset);
        SheetStateDispatcher dispatcher = this.behavior.stateCallback;
        if (dispatcher != null) {
            for (SheetStateListener4 listener : dispatcher.listeners) {
                listener.onSlide(offsetSlide);
            }
        }

        // With an Unspecified spec the view relayouts on every slide frame; a missing config or
        // spec skips this, and any other spec type throws.
        SheetConfig sheetConfig = this.behavior.sheetConfig;
        Spec spec = sheetConfig != null ? sheetConfig.spec : null;
        if (spec instanceof Unspecified) {
            itemView.requestLayout();
        } else if (spec != null) {
            throw new NoWhenBranchException();
        }
    }

    @Override
    public final void onItemViewReset(View itemView) {
        SheetStateDispatcher dispatcher = this.behavior.stateCallback;
        if (dispatcher != null) {
            // The dispatcher calls onPreHiding before onStateChanged for this state.
            dispatcher.setState(itemView, BottomSheetState.PRE_HIDING);
        }

    }
}
