/*
 * Singleton reference for AlbumState's selectedAlbum property; get casts the object to AlbumState
 * and returns the field directly.
 */
package app.ui;

public final class SelectedAlbumAccessor2 extends StatePropertyReference {

  public static final SelectedAlbumAccessor2 INSTANCE = new SelectedAlbumAccessor2();

  public SelectedAlbumAccessor2() {
    super(AlbumState.class, "selectedAlbum", "getSelectedAlbum()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((AlbumState)obj).selectedAlbum;
  }
}
