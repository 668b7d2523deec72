/*
 * On each touch down, marks the EditRootScene active only when no toolbar is showing and the clip
 * state is not idle; a visible toolbar always clears the flag.
 */
package app.ui;

import android.view.MotionEvent;

public final class StickerDownGesture extends SingleTouchAdapter {
    public final EditRootScene controller;

    public StickerDownGesture(EditRootScene editRootScene) {
        this.controller = editRootScene;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        boolean z;
        EditRootScene ws = this.controller;
        EditToolbarView lazyPresenter = ws.getLazyPresenter();
        if (lazyPresenter == null || !lazyPresenter.isToolbarVisible()) {
            ClipState state = ws.clipState;
            // A missing clip state counts as active here, unlike the pending-start check in
            // TapAnywhereGesture, where it counts as inactive.
            z = !(state != null && state.isIdle());
        } else {
            z = false;
        }
        ws.isActive = z;
        return (Object) this instanceof TouchBlankClickListener;
    }
}
