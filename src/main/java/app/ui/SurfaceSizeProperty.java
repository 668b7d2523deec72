/*
 * Property reference to surfaceSize in CutoutPreviewState, an android Size by its getter
 * signature, shared through INSTANCE.
 */
package app.ui;

public final class SurfaceSizeProperty extends PropertyRef {
    public static final SurfaceSizeProperty INSTANCE = new SurfaceSizeProperty();
    public SurfaceSizeProperty() {
        super(CutoutPreviewState.class, "surfaceSize", "getSurfaceSize()Landroid/util/Size;", 0);
    }
    /**
     * Reads the field directly from the cast receiver.
     */
    @Override
    public final Object get(Object previewState) {
        return ((CutoutPreviewState) previewState).surfaceSize;
    }
}
