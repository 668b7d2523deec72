/*
 * Decides whether a confirmed single tap on the cover workspace is consumed. The tap is not
 * consumed when there is no slot controller, while a panel is shown, or when the controller is
 * ready. Otherwise the result follows the toggle view's track visibility.
 */
package app.ui;

import android.view.MotionEvent;

public final class StickerTapListener extends SingleTouchAdapter {
    public final CoverWorkspace workspace;

    public StickerTapListener(CoverWorkspace coverWorkspace) {
        this.workspace = coverWorkspace;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        SlotController slotController = this.workspace.getSlotController();
        if (slotController == null) {
            return false;
        }
        // If the logic container cannot be found, the shown-panel check is skipped and the
        // readiness check still applies.
        ComponentRegistry registry = AlsContainerProvider.findLogicContainerOrNull(slotController);
        if (registry != null) {
            PanelController panelController = registry.getComponent(PanelController.class);
            if (panelController != null && panelController.isPanelShown()) {
                return false;
            }
        }
        // A ready controller, or one without a toggle view, leaves the tap unconsumed.
        if (!slotController.isReady()) {
            EditToggleView toggleView = slotController.toggleView;
            if (toggleView != null) {
                return toggleView.isTrackVisible();
            }
        }
        return false;
    }
}
