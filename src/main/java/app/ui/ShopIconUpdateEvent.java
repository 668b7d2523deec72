/*
 * An event carrying a ShopIconPayload; post and postSticky hand it to EventBus2 and return the
 * same instance so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class ShopIconUpdateEvent implements IEvent {
    
    public final ShopIconPayload payload;

    public ShopIconUpdateEvent(ShopIconPayload anchorParams) {
        this.payload = anchorParams;
    }


    @Override
    public final IEvent post() {
        EventBus2.post(this);
        return this;
    }
    
    @Override
    public final IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }
    
}
