/*
 * Passes each popup visibility change straight to the owning SetStickersPageCell's
 * StickerPanelAssembViewModel3 through setPopupVisible.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SetStickersPageCell;

public final class SetStickersCellCallback implements PopupVisibilityListener {
    public final SetStickersPageCell cell;

    public SetStickersCellCallback(SetStickersPageCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onPopupVisibilityChanged(boolean visible) {
        // Looked up from the cell on every call rather than cached in a field.
        StickerPanelAssembViewModel3 viewModel = cell.getStickerPanelAssemViewModel3();
        viewModel.setPopupVisible(visible);
    }
}
