/*
 * Singleton property reference that reads the boolean showAlbum from a ChooseMediaState2 and
 * returns it boxed.
 */
package app.ui;

public final class ShowAlbumReader extends PropertyReference {
   public static final ShowAlbumReader INSTANCE = new ShowAlbumReader();

   public ShowAlbumReader() {
      super(ChooseMediaState2.class, "showAlbum", "getShowAlbum()Z", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ChooseMediaState2)receiver).showAlbum;
   }
}
