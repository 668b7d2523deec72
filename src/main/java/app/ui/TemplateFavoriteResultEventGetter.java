/*
 * Property reference that reads the templateFavoriteResultEvent field of a TemplateFeedSceneStates
 * object, shared through the single INSTANCE.
 */
package app.ui;

public final class TemplateFavoriteResultEventGetter extends PropertyAccessorReference {
    public static final TemplateFavoriteResultEventGetter INSTANCE = new TemplateFavoriteResultEventGetter();

    public TemplateFavoriteResultEventGetter() {
        super(TemplateFeedSceneStates.class, "templateFavoriteResultEvent", "getTemplateFavoriteResultEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object o) {
        // An argument that is not a TemplateFeedSceneStates fails with ClassCastException.
        return ((TemplateFeedSceneStates) o).templateFavoriteResultEvent;
    }
}
