/*
 * Presents sticker items as a FileMapSource. Iteration walks the wrapped iterable, and each item's
 * key is its sticker type as mapped by the sticker analytics service.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;

import java.util.Iterator;

public final class StickerItemAnalyticsSource implements FileMapSource {
    public final Iterable<StickerItem> items;

    public StickerItemAnalyticsSource(Iterable<StickerItem> iterable) {
        this.items = iterable;
    }

    @Override
    public final Iterator<StickerItem> iterator() {
        return items.iterator();
    }

    @Override
    public final Object keyOf(Object obj) {
        StickerItem item = (StickerItem) obj;
        StickerStoreApi analytics = IMStickerApi.instance.getService().getImStickerAnalytics();
        StickerBase stickerBase = item.getStickerBase();
        // The service is looked up on every call; an item without a sticker base passes null to
        // mapStickerType.
        return analytics.mapStickerType(stickerBase != null ? stickerBase.getStickerType() : null);
    }
}
