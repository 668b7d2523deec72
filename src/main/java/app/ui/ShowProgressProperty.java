/*
 * Property reference to showProgress in CutoutPreviewState, a nullable Float by its getter
 * signature, shared through INSTANCE.
 */
package app.ui;

public final class ShowProgressProperty extends PropertyRef {
    public static final ShowProgressProperty INSTANCE = new ShowProgressProperty();
    public ShowProgressProperty() {
        super(CutoutPreviewState.class, "showProgress", "getShowProgress()Ljava/lang/Float;", 0);
    }
    /**
     * Reads the field directly, null included.
     */
    @Override
    public final Object get(Object previewState) {
        return ((CutoutPreviewState) previewState).showProgress;
    }
}
