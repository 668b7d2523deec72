/*
 * Singleton reference for the takePhotoStatus property of AlbumState; get reads the field from its
 * argument cast to AlbumState.
 */
package app.ui;

public final class TakePhotoAccessor2 extends StatePropertyReference {

  public static final TakePhotoAccessor2 INSTANCE = new TakePhotoAccessor2();

  public TakePhotoAccessor2() {
    super(AlbumState.class, "takePhotoStatus", "getTakePhotoStatus()Lcom/ss/android/ugc/aweme/poi/commonalbum/model/TakePhotoStatus;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((AlbumState)obj).takePhotoStatus;
  }
}
