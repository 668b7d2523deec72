package app.ui;

/**
 * Property reference that reads routeUriEvent from a ManageTopicsContentState, so observers can
 * watch that event field; get casts to the state class.
 */
public final class RouteUriEventProperty extends StatePropertyReference {
    public static final RouteUriEventProperty INSTANCE = new RouteUriEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((ManageTopicsContentState) obj).routeUriEvent;
    }

    public RouteUriEventProperty() {
        super(ManageTopicsContentState.class, "routeUriEvent", "getRouteUriEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
