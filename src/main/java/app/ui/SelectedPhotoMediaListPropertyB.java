/*
 * Singleton read-only property reference that returns the selectedPhotoMediaList field of a
 * ChooseMediaState2. Any other receiver type makes get throw ClassCastException.
 */
package app.ui;

public final class SelectedPhotoMediaListPropertyB extends PropertyReference {
    public static final SelectedPhotoMediaListPropertyB INSTANCE = new SelectedPhotoMediaListPropertyB();

    @Override
    public final Object get(Object obj) {
        return ((ChooseMediaState2)obj).selectedPhotoMediaList;
    }

    public SelectedPhotoMediaListPropertyB() {
        super(ChooseMediaState2.class, "selectedPhotoMediaList", "getSelectedPhotoMediaList()Ljava/util/List;", 0);
    }
}
