/*
 * Singleton property reference that reads the nullable Integer slideProgressDot of a
 * VideoTransitionPanelSceneState; get fails with ClassCastException for any other object type.
 */
package app.ui;

public final class SlideProgressDotProperty extends PropertyReference1Impl {
    public static final SlideProgressDotProperty INSTANCE = new SlideProgressDotProperty();

    public SlideProgressDotProperty() {
        super(VideoTransitionPanelSceneState.class, "slideProgressDot", "getSlideProgressDot()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoTransitionPanelSceneState) obj).slideProgressDot;
    }
}
