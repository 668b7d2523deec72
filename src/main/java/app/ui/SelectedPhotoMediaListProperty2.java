/*
 * Singleton property reference that returns the selectedPhotoMediaList list of a
 * ChooseMediaState2; get casts its receiver, so any other type throws ClassCastException.
 */
package app.ui;

public final class SelectedPhotoMediaListProperty2 extends PropertyReference {
   public static final SelectedPhotoMediaListProperty2 INSTANCE = new SelectedPhotoMediaListProperty2();

   public SelectedPhotoMediaListProperty2() {
      super(ChooseMediaState2.class, "selectedPhotoMediaList", "getSelectedPhotoMediaList()Ljava/util/List;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ChooseMediaState2)receiver).selectedPhotoMediaList;
   }
}
