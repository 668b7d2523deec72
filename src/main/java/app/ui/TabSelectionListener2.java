/*
 * Forwards a tab selection to a RecordTabScene by setting its current index; previous index,
 * payload and both flags are ignored.
 */
package app.ui;

public final class TabSelectionListener2 implements TabSelectionCallback {
	public final RecordTabScene host;

	public TabSelectionListener2(RecordTabScene recordTabScene) {
		this.host = recordTabScene;
	}

	@Override
	public final void onTabSelected(int index, int previousIndex, Object payload, boolean byUser, boolean smooth) {
		this.host.setCurrentIndex(index);
	}
}
