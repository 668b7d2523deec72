/*
 * Singleton property reference to AlbumState.showToast; get casts its argument to AlbumState and
 * returns the field.
 */
package app.ui;

public final class ShowToastAccessor2 extends StatePropertyReference {

	public static final ShowToastAccessor2 INSTANCE = new ShowToastAccessor2();

	public ShowToastAccessor2() {
		super(AlbumState.class, "showToast", "getShowToast()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
	}

	@Override
	public final Object get(Object obj) {
		return ((AlbumState)obj).showToast;
	}
}
