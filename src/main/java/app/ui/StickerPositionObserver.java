/*
 * Feeds sticker position updates into the shared FullVideoPlacement and re-lays out the element.
 * When a placement exists, the event value becomes its pendingOffset only if neither the pin card
 * nor the partnership game card is reported visible. Either way, applyConstraints then runs with
 * whatever offset the placement holds.
 */
package app.ui;

import com.bytedance.android.live.pincard.event.LivePinCardVisibilityChannel;
import com.bytedance.android.livesdk.dataChannel.UpdateStickerPositionEvent;
import com.bytedance.android.livesdk.event.PartnershipPromoteGameCardShowBooleanChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class StickerPositionObserver extends DataChannelSceneObserver {
    public final ElementHolder<FullVideoPlacement> holder;
    public final InteractLayerSpec interactLayer;

    public StickerPositionObserver(ElementHolder<FullVideoPlacement> holder, InteractLayerSpec interactLayer) {
        super(true);
        this.holder = holder;
        this.interactLayer = interactLayer;
    }

    @Override
    public Class<UpdateStickerPositionEvent> getType() {
        return UpdateStickerPositionEvent.class;
    }

    @Override
    public void onEvent(LayeredElementContext leCtx, ConstraintProperty property, Object o) {
        StickerPositionEvent evt = (StickerPositionEvent) o;
        FullVideoPlacement p = holder.element;
        // This observer never creates a placement, so events that arrive before one exists are
        // dropped without any layout.
        if (p == null) {
            return;
        }
        // Card state comes from the interact layer's data channel, not from leCtx; a missing
        // pin-card state reaches isTrue as null.
        ChannelState pinCard = (ChannelState) interactLayer.getLayeredElementContext()
                .getDataChannel().cd0(LivePinCardVisibilityChannel.class);
        if (!ViewUtils.isTrue(pinCard != null ? Boolean.valueOf(pinCard.visible) : null)) {
            Boolean goodieVisible = (Boolean) interactLayer.getLayeredElementContext()
                    .getDataChannel().cd0(PartnershipPromoteGameCardShowBooleanChannel.class);
            if (!ViewUtils.isTrue(goodieVisible)) {
                p.pendingOffset = evt.value;
            }
        }
        p.applyConstraints(leCtx, property);
    }
}
