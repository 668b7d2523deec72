/*
 * An event carrying a PageView and a tab id string, published through EventBus2 either normally or
 * as sticky; both methods return the event itself.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class ShopTabDataEvent implements IEvent {

    public final PageView data;
    public final String tabId;

    public ShopTabDataEvent(PageView workTab, String tapTabId) {
        this.data = workTab;
        this.tabId = tapTabId;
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
