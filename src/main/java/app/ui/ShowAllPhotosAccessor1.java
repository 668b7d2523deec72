/*
 * Singleton property reference to AlbumState's Boolean showAllPhotos; get casts its argument to
 * AlbumState and returns the field, possibly null.
 */
package app.ui;

public final class ShowAllPhotosAccessor1 extends StatePropertyReference {

  public static final ShowAllPhotosAccessor1 INSTANCE = new ShowAllPhotosAccessor1();

  public ShowAllPhotosAccessor1() {
    super(AlbumState.class, "showAllPhotos", "getShowAllPhotos()Ljava/lang/Boolean;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((AlbumState)obj).showAllPhotos;
  }
}
