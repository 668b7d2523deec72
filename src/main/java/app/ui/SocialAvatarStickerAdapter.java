/*
 * Connects a SocialAvatarStickersPageCell to StickerPageDelegate. A clicked general sticker
 * becomes a StickerParam with the DM_STICKER_PANEL enter method and the SOCIAL_AVATAR action,
 * which is passed to the cell's event view model. Avatar requests open the creation flow with the
 * panel view model's source. Size and columns come from the cell's panelSizing, and scale comes
 * from the panel state.
 */
package app.ui;

import android.graphics.Rect;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SocialAvatarStickersPageCell;

public final class SocialAvatarStickerAdapter implements StickerPageDelegate {
    public final SocialAvatarStickersPageCell cell;

    public SocialAvatarStickerAdapter(SocialAvatarStickersPageCell socialAvatarStickersPageCell) {
        this.cell = socialAvatarStickersPageCell;
    }

    /**
     * Unlike the favourites page, no generation scene is sent; the uid and both flags pass through
     * unchanged.
     */
    @Override
    public final void requestSocialAvatar(String uid, boolean autoOpen, boolean showGuide) {
        IMStickerApi.instance.getStickerService().getImSocialAvatarService().getSocialAvatarApi()
                .enterCreationFlow(new EnterSocialAvatarCreationFlowParam(null, uid, this.cell.getStickerPanelAssemViewModel().getSource(), null, null, autoOpen, showGuide, null, 345));
    }

    @Override
    public final void onStickerClick(StickerListItem stickerListItem, Rect tileDestRect) {
        if (stickerListItem instanceof GeneralStickerItem) {
            StickerItem stickerItem = ((GeneralStickerItem) stickerListItem).stickerItem;
            StickerParam stickerParam = new StickerParam(stickerItem, StickerEnterMethod.DM_STICKER_PANEL, null, tileDestRect, null, null, StickerAction.SOCIAL_AVATAR.getValue(), null, 180);
            this.cell.getImStickerEventViewModel().selectSticker(stickerParam);
        }
    }

    @Override
    public final Float getPanelScale() {
        return this.cell.getStickerPanelAssemViewModel().getPanelState().scale;
    }

    @Override
    public final int getItemSize() {
        return cell.panelSizing.size;
    }

    /**
     * This page ignores both loading changes and chunk removal.
     */
    @Override
    public final void setLoading(boolean loading) {
    }

    @Override
    public final void removeSocialChunk() {}

    @Override
    public final int getColumnCount() {
        return cell.panelSizing.columnCount;
    }
}
