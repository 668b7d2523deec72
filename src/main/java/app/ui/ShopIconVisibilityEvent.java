/*
 * An event that pairs an AnchorParams6 tab with an AnchorPanelAction2 action; post sends it
 * through EventBus2, postSticky sends it as sticky, and both return this for chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class ShopIconVisibilityEvent implements IEvent {
    
    public final AnchorParams6 tab;
    public final AnchorPanelAction2 action;
    
    public ShopIconVisibilityEvent(AnchorParams6 anchorParams, AnchorPanelAction2 pageActions) {
        this.tab = anchorParams;
        this.action = pageActions;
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
