/*
 * On each cross-room link state change, resolves the new event on the guideline state of
 * BottomGuidelineSpec, with ExternalVideoLayer.isReady() as the third argument and zero spacing,
 * then reapplies the guideline. Unlike the bottom-section observers, it does not store the event
 * itself, and it reapplies the guideline on every event.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class SceneBindObserver extends DataChannelSceneObserver<LinkCrossRoomStateChangeEvent, CrossRoomLinkEvent> {
    public final BottomGuidelineSpec host;
    public final ExternalVideoLayer layer;

    public SceneBindObserver(BottomGuidelineSpec owner, ExternalVideoLayer layer) {
        super(true);
        this.host = owner;
        this.layer = layer;
    }

    @Override
    public final Class<LinkCrossRoomStateChangeEvent> getType() {
        return LinkCrossRoomStateChangeEvent.class;
    }

    @Override
    public final void onEvent(LayeredElementContext context, ConstraintProperty props, CrossRoomLinkEvent event) {
        BottomGuidelineSpec bottomGuidelineSpec = host;
        layer.getClass();
        // The third argument is read fresh from ExternalVideoLayer.isReady() on every event.
        bottomGuidelineSpec.guidelineState.resolveLinkCrossRoomEvent(event, false, ExternalVideoLayer.isReady(), false, 0);
        host.applyGuideline(props);
    }
}
