/*
 * Singleton property reference that reads the nullable Boolean showSlide of a
 * VideoTransitionPanelSceneState; get fails with ClassCastException for any other object.
 */
package app.ui;

public final class ShowSlideProperty extends PropertyReference1Impl {
    public static final ShowSlideProperty INSTANCE = new ShowSlideProperty();

    public ShowSlideProperty() {
        super(VideoTransitionPanelSceneState.class, "showSlide", "getShowSlide()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoTransitionPanelSceneState) obj).showSlide;
    }
}
