/*
 * Adapts a WorkBenchSettingSwitchCell to SettingCellCallback. Refreshing the state and changing
 * the check are forwarded to the cell, while the tip is a toast built from the presenter with a
 * fixed string resource.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.workbench.view.WorkBenchSettingSwitchCell;
import com.ss.android.ugc.tiktok.lite.R;

public final class SettingSwitchCallback implements SettingCellCallback {
    public final WorkBenchSettingSwitchCell cell;
    public final CellView presenter;

    @Override
    public final void showTip() {
        ToastBuilder6 toast = new ToastBuilder6(this.presenter);
        toast.setMessageRes(R.string.eci);
        toast.show();
    }

    @Override
    public final void updateSwitchState() {
        this.cell.refreshSwitchState();
    }

    public SettingSwitchCallback(WorkBenchSettingSwitchCell cell, CellView presenter) {
        this.cell = cell;
        this.presenter = presenter;
    }

    @Override
    public final void setSwitchChecked(boolean isChecked) {
        Accessory accessory = this.cell.accessory;
        // The cell may have no accessory, and then the check change is silently dropped.
        if (accessory != null) {
            accessory.setChecked(isChecked);
        }

    }
}
