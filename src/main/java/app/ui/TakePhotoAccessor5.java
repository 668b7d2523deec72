/*
 * Singleton property reference to the takePhotoStatus field of AlbumState; get casts its argument
 * to AlbumState and reads that field.
 */
package app.ui;

public final class TakePhotoAccessor5 extends StatePropertyReference {

  public static final TakePhotoAccessor5 INSTANCE = new TakePhotoAccessor5();

  public TakePhotoAccessor5() {
    super(AlbumState.class, "takePhotoStatus", "getTakePhotoStatus()Lcom/ss/android/ugc/aweme/poi/commonalbum/model/TakePhotoStatus;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((AlbumState)obj).takePhotoStatus;
  }
}
