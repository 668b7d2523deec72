/*
 * Singleton property reference that reads slideProgress of a VideoTransitionPanelSceneState; get
 * boxes the primitive int into an Integer before returning it.
 */
package app.ui;

public final class SlideProgressProperty extends PropertyReference1Impl {
    public static final SlideProgressProperty INSTANCE = new SlideProgressProperty();

    public SlideProgressProperty() {
        super(VideoTransitionPanelSceneState.class, "slideProgress", "getSlideProgress()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((VideoTransitionPanelSceneState) obj).slideProgress);
    }
}
