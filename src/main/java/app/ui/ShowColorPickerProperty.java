/*
 * Property reference to the showColorPicker flag of CutoutPreviewState, shared through one
 * INSTANCE.
 */
package app.ui;

public final class ShowColorPickerProperty extends PropertyRef {
    public static final ShowColorPickerProperty INSTANCE = new ShowColorPickerProperty();
    public ShowColorPickerProperty() {
        super(CutoutPreviewState.class, "showColorPicker", "getShowColorPicker()Z", 0);
    }
    /**
     * Reads the field directly and boxes the boolean.
     */
    @Override
    public final Object get(Object previewState) {
        return ((CutoutPreviewState) previewState).showColorPicker;
    }
}
