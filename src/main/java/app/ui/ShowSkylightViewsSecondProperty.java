/*
 * Reflective property handle for the boolean showSkylightViews of FeedSkylightContainerState; get
 * casts its argument to that state and returns the boxed field.
 */
package app.ui;

public final class ShowSkylightViewsSecondProperty extends PropertyReference {
    public static final ShowSkylightViewsSecondProperty INSTANCE = new ShowSkylightViewsSecondProperty();

    public ShowSkylightViewsSecondProperty() {
        super(FeedSkylightContainerState.class, "showSkylightViews", "getShowSkylightViews()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((FeedSkylightContainerState) obj).showSkylightViews);
    }
}
