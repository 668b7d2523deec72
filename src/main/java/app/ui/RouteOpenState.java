/*
 * Holds the shared state of one route open: the event center host, the mall global data, a
 * pending-callback holder created fresh for each instance, and three job slots that start null.
 */
package app.ui;

/**
 * 路由打开状态
 */
public final class RouteOpenState {
   public final EventCenter4 host;
   public final MallGlobalData globalData;
   public final CallbackHolder12 pendingCallbacks;
   public Job routeJob;
   public Job routeConfigC;
   public Job2 timeoutJob;

   public RouteOpenState(final EventCenter4 eventCenter, final MallGlobalData mallGlobalData) {
      this.host = eventCenter;
      this.globalData = mallGlobalData;
      this.pendingCallbacks = new CallbackHolder12();
   }
}
