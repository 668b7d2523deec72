/*
 * Singleton property reference exposing TrackPanelState.scrollPos.
 */
package app.ui;

public final class ScrollPosAccessor extends PropertyReference {
    public static final ScrollPosAccessor INSTANCE = new ScrollPosAccessor();
    
    public ScrollPosAccessor() {
        super(TrackPanelState.class, "scrollPos", "getScrollPos()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The int field is boxed into an Integer, because get returns an Object.
        return Integer.valueOf(((TrackPanelState) obj).scrollPos);
    }
}
