/*
 * Connects a StreakStickerPageCell to StickerPageDelegate. A clicked general sticker goes to the
 * cell's event view model as a StickerParam with the DM_STICKER_PANEL enter method and no action.
 * Size, columns and scale come from the cell and its panel view model.
 */
package app.ui;

import android.graphics.Rect;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.StreakStickerPageCell;

public final class StreakStickerPageAdapter implements StickerPageDelegate {
    public final StreakStickerPageCell cell;

    public StreakStickerPageAdapter(StreakStickerPageCell streakStickerPageCell) {
        this.cell = streakStickerPageCell;
    }

    @Override
    public final int getItemSize() {
        return this.cell.panelSizing.size;
    }

    @Override
    public final int getColumnCount() {
        return this.cell.panelSizing.columnCount;
    }

    /**
     * This page ignores avatar requests, chunk removal and loading changes.
     */
    @Override
    public final void requestSocialAvatar(String uid, boolean autoOpen, boolean showGuide) {
    }

    @Override
    public final void removeSocialChunk() {
    }

    @Override
    public final void setLoading(boolean loading) {
    }

    /**
     * Items that are not GeneralStickerItem produce no selection.
     */
    @Override
    public final void onStickerClick(StickerListItem stickerListItem, Rect rect) {
        if (stickerListItem instanceof GeneralStickerItem) {
            StickerItem stickerItem = ((GeneralStickerItem) stickerListItem).stickerItem;
            StickerParam stickerParam = new StickerParam(stickerItem, StickerEnterMethod.DM_STICKER_PANEL, null, rect, null, null, null, null, 244);
            this.cell.getImStickerEventViewModel().selectSticker(stickerParam);
        }
    }

    @Override
    public final Float getPanelScale() {
        return this.cell.getStickerPanelAssemViewModel().getPanelState().scale;
    }
}
