/*
 * Singleton property reference that returns the boolean showAlbum of a ChooseMediaState2, boxed as
 * an Object by get.
 */
package app.ui;

public final class ShowAlbumProperty extends PropertyReference {
   public static final ShowAlbumProperty INSTANCE = new ShowAlbumProperty();

   public ShowAlbumProperty() {
      super(ChooseMediaState2.class, "showAlbum", "getShowAlbum()Z", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ChooseMediaState2)receiver).showAlbum;
   }
}
