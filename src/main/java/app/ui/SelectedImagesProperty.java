/*
 * Describes the selectedImages property of InputStates, a List, through a single shared INSTANCE
 * whose get casts the receiver to InputStates and calls getSelectedImages.
 */
package app.ui;

import X._18oh;

public final class SelectedImagesProperty extends _18oh {
    public static final SelectedImagesProperty INSTANCE;

    static {
        SelectedImagesProperty property = new SelectedImagesProperty();
        INSTANCE = property;
    }

    public SelectedImagesProperty() {
        super(InputStates.class, "selectedImages", "getSelectedImages()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((InputStates) receiver).getSelectedImages();
    }
}
