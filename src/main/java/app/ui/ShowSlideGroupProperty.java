/*
 * Singleton property reference that reads the nullable Boolean showSlideGroup of a
 * VideoTransitionPanelSceneState; get fails with ClassCastException for any other object.
 */
package app.ui;

public final class ShowSlideGroupProperty extends PropertyReference1Impl {
    public static final ShowSlideGroupProperty INSTANCE = new ShowSlideGroupProperty();

    public ShowSlideGroupProperty() {
        super(VideoTransitionPanelSceneState.class, "showSlideGroup", "getShowSlideGroup()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoTransitionPanelSceneState) obj).showSlideGroup;
    }
}
