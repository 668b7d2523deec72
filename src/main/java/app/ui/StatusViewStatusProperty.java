/*
 * Property reference singleton that reads the statusViewStatus event field from a receiver cast to
 * ChoosePanelItem.
 */
package app.ui;

public final class StatusViewStatusProperty extends PropertyReference3 {
	public static final StatusViewStatusProperty INSTANCE = new StatusViewStatusProperty();

	public StatusViewStatusProperty() {
		super(ChoosePanelItem.class, "statusViewStatus", "getStatusViewStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;",
				0);
	}

	@Override
	public final Object get(Object obj) {
		ChoosePanelItem item = (ChoosePanelItem) obj;
		return item.statusViewStatus;
	}
}
