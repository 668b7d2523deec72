/*
 * Forwards each popup visibility change from a system small-emoji page cell to that cell's panel
 * view model through setPopupShowing.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SystemSmallEmojiPageCellV2;

public final class SystemSmallEmojiCellCallback implements PopupVisibilityListener {
    public final SystemSmallEmojiPageCellV2 cell;

    public SystemSmallEmojiCellCallback(SystemSmallEmojiPageCellV2 cell) {
        this.cell = cell;
    }

    @Override
    public final void onPopupVisibilityChanged(boolean visible) {
        cell.getStickerPanelAssemViewModel3().setPopupShowing(visible);
    }
}
