/*
 * Adapts StickerPanelListener for a SetStickersPageCell. When an emoji's on-screen rect changes,
 * it builds a store-sticker event and dispatches it through the cell's IM sticker event view
 * model; every other callback has an empty body.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.CommentPersonalizedEmoji;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SetStickersPageCell;

/*
 * StickerPanelListener for SetStickersPageCell: only onEmojiRectChanged does any work.
 */
public final class SetStickersPageListener implements StickerPanelListener {

    /**
     * Cell whose event view model receives the dispatched events.
     */
    public final SetStickersPageCell cell;

    public SetStickersPageListener(SetStickersPageCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onAvatarRequest(String userId, boolean noMore, boolean tooFast) {}

    @Override
    public final void onEmojiPicked(CommentPersonalizedEmoji emoji) {}

    @Override
    public final void onEmojiRectChanged(StickerMarker3 stickerMarker, Rect rect) {
        // A null marker sends nothing.
        if (stickerMarker != null) {
            // The event carries the marker and rect unchanged, DM_STICKER_PANEL as enter method,
            // the STICKER_SET action value and the constant 8; a new StoreStickerParam is built on
            // every call.
            cell.getImStickerEventViewModel().dispatchStickerEvent(new StoreStickerParam(
                    stickerMarker,
                    StickerEnterMethod.DM_STICKER_PANEL,
                    rect,
                    StickerAction2.STICKER_SET.getValue(),
                    8
            ));
        }
    }

    @Override
    public final void onClearSelection() {}

    @Override
    public final void onKeywordChanged(String keyword) {}

    @Override
    @StrategyMarker
    public final void onItemView(View view, MixedStickerItem item) {}

    @Override
    public final void onStickerSelected(StickerItem sticker, Rect selectRect) {}

    @Override
    public final void onPanelShown() {}

    @Override
    public final void onPanelHidden() {}

    @Override
    public final void onPanelReset() {}
}
