/*
 * Singleton property reference that returns the showAlbumPage Boolean of the AlbumState passed to
 * get().
 */
package app.ui;

public final class ShowAlbumPageAccessorB extends PropertyReference {

	public static final ShowAlbumPageAccessorB INSTANCE = new ShowAlbumPageAccessorB();

	@Override
	public final Object get(Object obj) {
		// A non-AlbumState argument throws ClassCastException at this cast.
		return ((AlbumState) obj).showAlbumPage;
	}

	public ShowAlbumPageAccessorB() {
		super(AlbumState.class, "showAlbumPage", "getShowAlbumPage()Ljava/lang/Boolean;", 0);
	}
}
