/*
 * Property reference that reads the showFullErrorView field of a TemplateFeedSceneStates object;
 * its descriptor returns a primitive boolean.
 */
package app.ui;

public final class ShowFullErrorViewGetter extends PropertyAccessorReference {
    public static final ShowFullErrorViewGetter INSTANCE = new ShowFullErrorViewGetter();

    public ShowFullErrorViewGetter() {
        super(TemplateFeedSceneStates.class, "showFullErrorView", "getShowFullErrorView()Z", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((TemplateFeedSceneStates) o).showFullErrorView;
    }
}
