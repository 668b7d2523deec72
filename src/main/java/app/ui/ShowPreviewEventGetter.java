/*
 * Property reference that reads the showPreviewEvent field of a TemplateFeedSceneStates object,
 * shared through the single INSTANCE.
 */
package app.ui;

public final class ShowPreviewEventGetter extends PropertyAccessorReference {
    public static final ShowPreviewEventGetter INSTANCE = new ShowPreviewEventGetter();

    public ShowPreviewEventGetter() {
        super(TemplateFeedSceneStates.class, "showPreviewEvent", "getShowPreviewEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((TemplateFeedSceneStates) o).showPreviewEvent;
    }
}
