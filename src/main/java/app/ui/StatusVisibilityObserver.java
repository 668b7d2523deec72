/*
 * Sets an element's visibility from the extended-screen status: HIDE gives visibility 0 (visible),
 * and DRAGGING gives 8 (gone).
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenStatus;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class StatusVisibilityObserver extends DataChannelSceneObserver {
    public StatusVisibilityObserver() {
        super(true);
    }

    @Override
    public final Class<LiveExtendedScreenStatus> getType() {
        return LiveExtendedScreenStatus.class;
    }

    @Override
    public final void onEvent(LayeredElementContext layeredElementContext, ConstraintProperty constraintProperty, Object obj) {
        switch ((ExtendedScreenState) obj) {
            case HIDE:
                constraintProperty.visibility(0);
                return;
            case DRAGGING:
                constraintProperty.visibility(8);
                return;
            // SHOW and any other state leave the visibility as it is, so the element keeps
            // whatever HIDE or DRAGGING last set.
            default:
                return;
        }
    }
}
