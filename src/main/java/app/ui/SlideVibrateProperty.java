/*
 * Singleton property reference that reads the nullable Boolean slideIsVibrate of a
 * VideoTransitionPanelSceneState; get fails with ClassCastException for any other object.
 */
package app.ui;

public final class SlideVibrateProperty extends PropertyReference1Impl {
    public static final SlideVibrateProperty INSTANCE = new SlideVibrateProperty();

    public SlideVibrateProperty() {
        super(VideoTransitionPanelSceneState.class, "slideIsVibrate", "getSlideIsVibrate()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoTransitionPanelSceneState) obj).slideIsVibrate;
    }
}
