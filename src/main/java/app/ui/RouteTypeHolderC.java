/*
 * Holds an EventType12 and a weak KitView reference, and reports the RouteType3 that the event
 * type maps to.
 */
package app.ui;

import java.lang.ref.WeakReference;

public final class RouteTypeHolderC extends RouteTypeHolderBase {
    public final EventType12 eventType;

    public RouteTypeHolderC(EventType12 eventType, WeakReference<KitView> weakReference) {

        super(weakReference);
        this.eventType = eventType;
    }

    /**
     * LYNX, WEB and SDUI map to the route of the same name; any other value, including null, gives
     * NONE, so RN is never returned.
     */
    @Override
    public final RouteType3 getRouteType() {
        EventType12 type = eventType;
        if (type == EventType12.LYNX) {
            return RouteType3.LYNX;
        }
        if (type == EventType12.WEB) {
            return RouteType3.WEB;
        }
        if (type == EventType12.SDUI) {
            return RouteType3.SDUI;
        }
        return RouteType3.NONE;
    }
}
