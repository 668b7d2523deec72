/*
 * Property reference singleton that reads ChoosePanelItem's selectPlaylistEvent field. The
 * constructor passes the owner class, name and AssemEvent getter descriptor.
 */
package app.ui;

public final class SelectPlaylistEventAccessor extends PropertyReference3 {
	public SelectPlaylistEventAccessor() {
		super(ChoosePanelItem.class, "selectPlaylistEvent",
				"getSelectPlaylistEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
	}

	@Override
	public final Object get(Object obj) {
		ChoosePanelItem target = (ChoosePanelItem) obj;
		return target.selectPlaylistEvent;
	}

	public static final SelectPlaylistEventAccessor INSTANCE = new SelectPlaylistEventAccessor();
}
