/*
 * Singleton property reference that reads the kotlin Pair slideProgressRange of a
 * VideoTransitionPanelSceneState; get fails with ClassCastException for any other object type.
 */
package app.ui;

public final class SlideProgressRangeProperty extends PropertyReference1Impl {
    public static final SlideProgressRangeProperty INSTANCE = new SlideProgressRangeProperty();

    public SlideProgressRangeProperty() {
        super(VideoTransitionPanelSceneState.class, "slideProgressRange", "getSlideProgressRange()Lkotlin/Pair;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoTransitionPanelSceneState) obj).slideProgressRange;
    }
}
