/*
 * Singleton property reference that reads the selectedPhotos field of a BottomInputState directly.
 */
package app.ui;

public final class SelectedPhotosProperty extends PropertyReference {
    public static final SelectedPhotosProperty INSTANCE = new SelectedPhotosProperty();

    @Override
    public final Object get(Object obj) {
        return ((BottomInputState)obj).selectedPhotos;
    }

    public SelectedPhotosProperty() {
        super(BottomInputState.class, "selectedPhotos", "getSelectedPhotos()Ljava/util/List;", 0);
    }
}
