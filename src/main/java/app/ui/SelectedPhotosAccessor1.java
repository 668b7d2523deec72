/*
 * Singleton property reference to AlbumState.selectedPhotos; get casts its argument to AlbumState
 * and returns that field, throwing ClassCastException otherwise.
 */
package app.ui;

public final class SelectedPhotosAccessor1 extends StatePropertyReference {

  public static final SelectedPhotosAccessor1 INSTANCE = new SelectedPhotosAccessor1();

  public SelectedPhotosAccessor1() {
    super(AlbumState.class, "selectedPhotos", "getSelectedPhotos()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((AlbumState)obj).selectedPhotos;
  }
}
