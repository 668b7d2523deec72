/*
 * Singleton property reference whose get() reads showAlbumPage from an AlbumState; the registered
 * getter signature declares it a Boolean.
 */
package app.ui;

public final class ShowAlbumPageAccessor extends PropertyReference {

	public static final ShowAlbumPageAccessor INSTANCE = new ShowAlbumPageAccessor();

	@Override
	public final Object get(Object obj) {
		return ((AlbumState) obj).showAlbumPage;
	}

	public ShowAlbumPageAccessor() {
		super(AlbumState.class, "showAlbumPage", "getShowAlbumPage()Ljava/lang/Boolean;", 0);
	}
}
