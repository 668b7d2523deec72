/*
 * Singleton accessor for Top1ExpandFloatingState.showTop1ExpandFloatingView, a boolean by
 * descriptor; get casts the receiver and returns the field boxed.
 */
package app.ui;

public final class ShowTop1ExpandFloatingViewProperty extends _18oh {
    public static final ShowTop1ExpandFloatingViewProperty INSTANCE = new ShowTop1ExpandFloatingViewProperty();
    public ShowTop1ExpandFloatingViewProperty() {
        super(Top1ExpandFloatingState.class, "showTop1ExpandFloatingView", "getShowTop1ExpandFloatingView()Z", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((Top1ExpandFloatingState) instance).showTop1ExpandFloatingView;
    }
}
