/*
 * Singleton property reference to AlbumState.selectedAlbum; get casts its argument to AlbumState
 * and returns that field, throwing ClassCastException otherwise.
 */
package app.ui;

public final class SelectedAlbumAccessor1 extends StatePropertyReference {

  public static final SelectedAlbumAccessor1 INSTANCE = new SelectedAlbumAccessor1();

  public SelectedAlbumAccessor1() {
    super(AlbumState.class, "selectedAlbum", "getSelectedAlbum()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }

  @Override
  public final Object get(Object obj) {
    return ((AlbumState)obj).selectedAlbum;
  }
}
