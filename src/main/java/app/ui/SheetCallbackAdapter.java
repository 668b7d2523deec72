/*
 * Forwards sheet state changes into the BehaviorHolder's state subject and ignores slide offsets.
 */
package app.ui;

import android.view.View;

public final class SheetCallbackAdapter extends ItemViewCallback {
    public final BehaviorHolder panelState;

    @Override
    public final void onSlide(View view, float f) {
    }

    @Override
    public final void onStateChanged(int i, View view) {
        // Code 1 emits DRAGGING and code 4 emits CLOSE; all other codes emit nothing.
        if (i == 1) {
            this.panelState.stateSubject.onNext(SheetState2.DRAGGING);
        } else if (i == 4) {
            this.panelState.stateSubject.onNext(SheetState2.CLOSE);
        }
    }

    public SheetCallbackAdapter(BehaviorHolder behaviorHolder) {
        this.panelState = behaviorHolder;
    }
}
