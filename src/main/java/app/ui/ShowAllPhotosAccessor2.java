/*
 * Singleton reference for AlbumState.showAllPhotos, a Boolean; get casts the object to AlbumState
 * and returns that field.
 */
package app.ui;

public final class ShowAllPhotosAccessor2 extends StatePropertyReference {

  public static final ShowAllPhotosAccessor2 INSTANCE = new ShowAllPhotosAccessor2();

  public ShowAllPhotosAccessor2() {
    super(AlbumState.class, "showAllPhotos", "getShowAllPhotos()Ljava/lang/Boolean;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((AlbumState)obj).showAllPhotos;
  }
}
