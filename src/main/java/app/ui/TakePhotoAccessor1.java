/*
 * Singleton property reference to AlbumState.takePhotoStatus; get casts its argument to AlbumState
 * and returns that field, throwing ClassCastException otherwise.
 */
package app.ui;

public final class TakePhotoAccessor1 extends StatePropertyReference {

  public static final TakePhotoAccessor1 INSTANCE = new TakePhotoAccessor1();

  public TakePhotoAccessor1() {
    super(AlbumState.class, "takePhotoStatus", "getTakePhotoStatus()Lcom/ss/android/ugc/aweme/poi/commonalbum/model/TakePhotoStatus;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((AlbumState)obj).takePhotoStatus;
  }
}
