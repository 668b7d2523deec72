/*
 * Gesture listener that forwards single-tap ACTION_DOWN events to the scene's panel component, but
 * only in the shoot mode ShootContextHelper.isShootModeSixteen accepts. It never consumes the tap.
 */
package app.ui;

import android.view.MotionEvent;

public final class ShortVideoTapListener extends TouchEventAdapter {
    public final RecordToolbarScene scene;

    public ShortVideoTapListener(RecordToolbarScene recordToolbarScene) {
        this.scene = recordToolbarScene;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // The mode is checked first, so in other modes the listener returns before the event is
        // inspected.
        if (!ShootContextHelper.isShootModeSixteen(this.scene.getShortVideoContext())) {
            return false;
        }
        if (motionEvent != null && motionEvent.getAction() == 0) {
            this.scene.getPanelComponent().onScreenTapped();
        }
        return false;
    }
}
