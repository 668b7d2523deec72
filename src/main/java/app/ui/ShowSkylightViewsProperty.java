/*
 * Reflective property handle for the boolean showSkylightViews of FeedSkylightContainerState; get
 * casts the argument to that state and boxes the value.
 */
package app.ui;

public final class ShowSkylightViewsProperty extends PropertyReference {
    public static final ShowSkylightViewsProperty INSTANCE = new ShowSkylightViewsProperty();

    public ShowSkylightViewsProperty() {
        super(FeedSkylightContainerState.class, "showSkylightViews", "getShowSkylightViews()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((FeedSkylightContainerState) obj).showSkylightViews);
    }
}
