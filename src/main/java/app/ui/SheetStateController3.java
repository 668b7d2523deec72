/*
 * Page ability that animates the sheet to expanded or collapsed and runs a callback when the sheet
 * reports that state, through one-shot listeners added to the sheet's dispatcher. isExpanded reads
 * the sheet's current state. With a null sheet both requests do nothing and isExpanded returns
 * false.
 */
package app.ui;

import Y.CompletionRunnable;

public final class SheetStateController3 implements PageAbility {
    public final BottomSheetContainer2 sheet;

    public SheetStateController3(BottomSheetContainer2 sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void addListener(CompletionRunnable callback) {
        if (this.sheet != null) {
            int flags = BottomSheetContainer2.FLAGS;
            // The callback fires on the dispatcher's next transition into EXPANDED after
            // registration.
            this.sheet.behaviorController.animateTo(BottomSheetState.EXPANDED, true);
        }

        if (this.sheet != null) {
            OneShotExpandedCallback listener = new OneShotExpandedCallback(this, callback);
            this.sheet.stateDispatcher.listeners.add(listener);
        }

    }

    @Override
    public final void addCollapseListener(CompletionRunnable callback) {
        if (this.sheet != null) {
            int flags = BottomSheetContainer2.FLAGS;
            this.sheet.behaviorController.animateTo(BottomSheetState.COLLAPSED, true);
        }

        if (this.sheet != null) {
            OneShotCollapsedCallback listener = new OneShotCollapsedCallback(this, callback);
            this.sheet.stateDispatcher.listeners.add(listener);
        }

    }

    @Override
    public final boolean isExpanded() {
        BottomSheetContainer2 current = this.sheet;
        // A missing sheet compares null with EXPANDED and gives false.
        return (current != null ? current.getState() : null) == BottomSheetState.EXPANDED;
    }
}
