/*
 * Passes popup visibility changes from a streak sticker page cell to its panel view model, setting
 * popupShowing to the visible flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.StreakStickerPageCell;

public final class StreakStickerPageCellCallback implements PopupVisibilityListener {
    public final StreakStickerPageCell cell;

    public StreakStickerPageCellCallback(StreakStickerPageCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onPopupVisibilityChanged(boolean visible) {
        cell.getStickerPanelAssemViewModel3().setPopupShowing(visible);
    }
}
