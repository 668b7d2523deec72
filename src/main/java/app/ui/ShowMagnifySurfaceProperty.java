/*
 * Property reference to showMagnifySurfaceView in CutoutPreviewState, a boolean by its getter
 * signature, shared through one INSTANCE.
 */
package app.ui;

public final class ShowMagnifySurfaceProperty extends PropertyRef {
    public static final ShowMagnifySurfaceProperty INSTANCE = new ShowMagnifySurfaceProperty();
    public ShowMagnifySurfaceProperty() {
        super(
                CutoutPreviewState.class,
                "showMagnifySurfaceView",
                "getShowMagnifySurfaceView()Z",
                0
        );
    }
    /**
     * Reads the field directly and boxes the boolean; a receiver of another type throws
     * ClassCastException.
     */
    @Override
    public final Object get(Object previewState) {
        return ((CutoutPreviewState) previewState).showMagnifySurfaceView;
    }
}
