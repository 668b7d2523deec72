package app.ui;

import com.ss.android.ugc.aweme.notification.vh.SystemNotificationInnerSwitchCell;
import com.ss.android.ugc.tiktok.lite.R;

// Switch Cell Binder to bind interaction between SystemNotificationInnerSwitchCell and CellView
public final class SwitchCellBinder implements SwitchCellListener {
    /**
     * onEnable shows a toast built on cellView, while refresh and loading changes go to the cell.
     */
    public final CellView cellView;
    public final SystemNotificationInnerSwitchCell cell;

    public SwitchCellBinder(SystemNotificationInnerSwitchCell cell, CellView cellView) {
        this.cell = cell;
        this.cellView = cellView;
    }

    // Shows a toast
    @Override
    public void onEnable() {
        ToastBuilder6 builder = new ToastBuilder6(this.cellView);
        builder.setMessageRes(R.string.eci);
        builder.show();
    }

    // Refresh switch state
    @Override
    public void onRefresh() {
        this.cell.refreshSwitch();
    }

    // Called when loading state changes
    @Override
    public void onLoadingChanged(boolean isLoading) {
        CellAccessory accessory = this.cell.accessory;
        // Without an accessory, loading changes are dropped.
        if (accessory != null) {
            accessory.setLoadingState(isLoading);
        }
    }
}
