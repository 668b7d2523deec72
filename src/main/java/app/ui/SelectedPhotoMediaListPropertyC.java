/*
 * Read-only singleton reading the selectedPhotoMediaList field of a ChooseMediaState2. It behaves
 * the same as SelectedPhotoMediaListPropertyB but is a separate instance.
 */
package app.ui;

public final class SelectedPhotoMediaListPropertyC extends PropertyReference {
    public static final SelectedPhotoMediaListPropertyC INSTANCE = new SelectedPhotoMediaListPropertyC();

    @Override
    public final Object get(Object obj) {
        return ((ChooseMediaState2)obj).selectedPhotoMediaList;
    }

    public SelectedPhotoMediaListPropertyC() {
        super(ChooseMediaState2.class, "selectedPhotoMediaList", "getSelectedPhotoMediaList()Ljava/util/List;", 0);
    }
}
