/*
 * Singleton reference for the selectedPhotos property of AlbumState; get reads the field from its
 * argument after casting it to AlbumState.
 */
package app.ui;

public final class SelectedPhotosAccessor2 extends StatePropertyReference {

  public static final SelectedPhotosAccessor2 INSTANCE = new SelectedPhotosAccessor2();

  public SelectedPhotosAccessor2() {
    super(AlbumState.class, "selectedPhotos", "getSelectedPhotos()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((AlbumState)obj).selectedPhotos;
  }
}
