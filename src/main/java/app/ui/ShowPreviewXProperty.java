/*
 * Singleton property reference that casts its argument to PreviewState and returns showPreviewX
 * boxed as a Boolean.
 */
package app.ui;

public final class ShowPreviewXProperty extends PropertyReference {
    public static final ShowPreviewXProperty INSTANCE = new ShowPreviewXProperty();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PreviewState) obj).showPreviewX);
    }

    public ShowPreviewXProperty() {
        super(PreviewState.class, "showPreviewX", "getShowPreviewX()Z", 0);
    }
}
