/*
 * Singleton mutable property reference whose get and set read and write the selectedPhotoMediaList
 * field of a MenuWindowState directly. set casts the new value to List, so a non-list value throws
 * ClassCastException.
 */
package app.ui;

import java.util.List;

public final class SelectedPhotoMediaListProperty extends MutablePropertyReference {
    public static final SelectedPhotoMediaListProperty INSTANCE = new SelectedPhotoMediaListProperty();

    @Override
    public final Object get(Object obj) {
        return ((MenuWindowState)obj).selectedPhotoMediaList;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((MenuWindowState)obj).selectedPhotoMediaList = (List)obj2;
    }

    public SelectedPhotoMediaListProperty() {
        super(MenuWindowState.class, "selectedPhotoMediaList", "getSelectedPhotoMediaList()Ljava/util/List;", 0);
    }
}
