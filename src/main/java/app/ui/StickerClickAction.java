/*
 * Adapts a sticker banner adapter's three-argument click lambda to its StickerClickCallback and
 * adds the item position fixed at construction.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;

public final class StickerClickAction extends Lambda implements ThreeArgCallback {
    public final int position;
    public final StickerBannerAdapter adapter;

    public StickerClickAction(StickerBannerAdapter stickerBannerAdapter, int i) {
        super(3);
        this.adapter = stickerBannerAdapter;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        StickerItem stickerItem = (StickerItem) obj;
        View view = (View) obj2;
        StickerTriggerType stickerTriggerType = (StickerTriggerType) obj3;
        StickerClickCallback stickerClickCallback = this.adapter.clickCallback;
        // When the adapter has no callback set the click is dropped, but TRUE is returned in both
        // cases.
        if (stickerClickCallback != null) {
            stickerClickCallback.onStickerClick(stickerItem, view, this.position, stickerTriggerType);
        }
        return Boolean.TRUE;
    }
}
