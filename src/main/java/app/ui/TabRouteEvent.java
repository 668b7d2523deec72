/*
 * Event carrying the NavigationTarget2 that TabletInboxHelper.routeToTablet builds from a tab and
 * intent extras; post and postSticky send it through EventBus2 and return itself.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class TabRouteEvent implements IEvent {
   public final NavigationTarget2 params;

   public TabRouteEvent(NavigationTarget2 params) {
      this.params = params;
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
