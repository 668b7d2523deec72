/*
 * Reflective property handle for the boolean showSkylightViews of FeedSkylightContainerState; get
 * casts its argument to that state and boxes the field.
 */
package app.ui;

public final class ShowSkylightViewsCopyProperty extends PropertyReference {
    public static final ShowSkylightViewsCopyProperty INSTANCE = new ShowSkylightViewsCopyProperty();

    public ShowSkylightViewsCopyProperty() {
        super(FeedSkylightContainerState.class, "showSkylightViews", "getShowSkylightViews()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((FeedSkylightContainerState) obj).showSkylightViews);
    }
}
