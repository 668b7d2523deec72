/*
 * Reacts to a panel animation callback by starting the animators the popup creates or by resetting
 * its state, depending on the animating flag.
 */
package app.ui;

import java.util.List;

// Starts the shrink animations while the popup is animating; otherwise resets its state.
public final class ShowAnimationEndCallback implements PanelMoveListener {

    public final TipPopupWindow2 popup;

    public ShowAnimationEndCallback(TipPopupWindow2 popup) {
        this.popup = popup;
    }

    @Override
    public void onPanelMoved(PanelMd5<?> anim, boolean done, float value, float velocity) {
        if (popup.animating) {
            // The animators are requested from the popup on each callback, and every one is
            // started.
            List<MotionController> pending = popup.createAnimators();

            for (MotionController controller : pending) {
                controller.startMotion(true);
            }
        } else {
            popup.state = TipPopupState.NO_ACTION;
        }
    }
}
