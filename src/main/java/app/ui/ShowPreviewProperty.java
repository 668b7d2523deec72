/*
 * Property reference for DrawingPreviewState.showPreview, computed rather than stored: get returns
 * true exactly when previewData is non-empty.
 */
package app.ui;

public final class ShowPreviewProperty extends PropertyReferenceBase {
    public static final ShowPreviewProperty INSTANCE = new ShowPreviewProperty();

    public ShowPreviewProperty() {
        super(DrawingPreviewState.class, "showPreview", "getShowPreview()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return !((DrawingPreviewState) obj).previewData.isEmpty();
    }
}
