/*
 * For each LiveECShopShowEvent, asks the bottom section to resolve its constraint with the
 * ConstraintProperty delivered with the event.
 */
package app.ui;

import com.bytedance.android.live.slot.LiveECShopShowEvent;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class ShopShowObserver extends DataChannelSceneObserver {

    public final BottomSectionSpec bottomSection;

    public ShopShowObserver(BottomSectionSpec bottomSectionSpec) {
        super(true);
        this.bottomSection = bottomSectionSpec;
    }

    @Override // com.bytedance.ies.sdk.widgets.DataChannelSceneObserver
    public final Class<LiveECShopShowEvent> getType() {
        // Names LiveECShopShowEvent as the event class this observer handles.
        return LiveECShopShowEvent.class;
    }

    @Override // com.bytedance.ies.sdk.widgets.DataChannelSceneObserver
    public final void onEvent(LayeredElementContext layeredElementContext, ConstraintProperty constraintProperty, Object obj) {
        // The event object and the layered context are ignored; only the property is passed on,
        // with both other arguments null.
        this.bottomSection.resolveConstraint(constraintProperty, null, null);
    }
}
