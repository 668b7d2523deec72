/*
 * Property reference that reads the showMidLoadingView field of a TemplateFeedSceneStates object;
 * its descriptor returns a primitive boolean.
 */
package app.ui;

public final class ShowMidLoadingViewGetter extends PropertyAccessorReference {
    public static final ShowMidLoadingViewGetter INSTANCE = new ShowMidLoadingViewGetter();

    public ShowMidLoadingViewGetter() {
        super(TemplateFeedSceneStates.class, "showMidLoadingView", "getShowMidLoadingView()Z", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((TemplateFeedSceneStates) o).showMidLoadingView;
    }
}
