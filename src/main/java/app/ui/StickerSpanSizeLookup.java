/*
 * Answers GridLayoutManager's per-position span question for six grids, chosen by dispatchId. Ids
 * 0 to 4 fetch the item at the position from the target cell's sticker list through
 * ListProtector.get, and header-like item classes get the cell's mSpanCount. Id 5 asks the target
 * adapter for the view type instead, and takes the count from a GridLayoutManager. Both target and
 * spanSource are cast on every call, so they must be the pair the id expects.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.AISelfStickerPageCell;
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.AISelfStickerPageCell$onItemViewCreated$1;
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SocialAvatarStickersPageCell;
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SocialAvatarStickersPageCell$onItemViewCreated$1;
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.StreakStickerPageCell;
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.StreakStickerPageCell$onItemViewCreated$1;
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SystemSmallEmojiPageCellV2;
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SystemSmallEmojiPageCellV2$onItemViewCreated$1;
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.favorite.FavStickerPageCell;
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.favorite.FavStickerPageCell$onItemViewCreated$1;
import com.ss.android.ugc.aweme.im.sticker.impl.ui.StickerGridAdapter;

// Span size lookup shared by several sticker grids.
// Certain item types span the whole row, all other items take a single column.
public class StickerSpanSizeLookup extends SpanSizeLookup3 {

    /**
     * Chooses which grid's rule applies; fixed once built.
     */
    public final int dispatchId;
    /**
     * The cell or adapter whose items are classified by position.
     */
    public Object target;
    /**
     * Supplies the full-row width: an onItemViewCreated object exposing mSpanCount for ids 0 to 4,
     * and a GridLayoutManager for id 5. It is read on every call, so a later span change is picked
     * up.
     */
    public Object spanSource;

    public StickerSpanSizeLookup(Object target, Object spanSource, int dispatchId) {
        this.dispatchId = dispatchId;
        this.target = target;
        this.spanSource = spanSource;
    }

    public static final int aiSelfSpanSize(StickerSpanSizeLookup lookup, int position) {
        // Only title rows take the whole row. With mSpanCount 4, a title at position 0 returns 4
        // and each sticker after it returns 1.
        if (ListProtector.get(((AISelfStickerPageCell) lookup.target).getStickerList().getListItems(), position) instanceof AISelfStickerTitleItem) {
            return ((AISelfStickerPageCell$onItemViewCreated$1) lookup.spanSource).mSpanCount;
        }
        return 1;
    }

    public static final int socialAvatarSpanSize(StickerSpanSizeLookup lookup, int position) {
        // Should the lookup yield null, no instanceof test matches and the position takes one
        // column.
        Object item = ListProtector.get(((SocialAvatarStickersPageCell) lookup.target).getStickerList().getListItems(), position);
        // Title, create, loading-more, empty and banner items fill the row; every other item is
        // one cell.
        if (!(item instanceof SocialAvatarTitleItem) && !(item instanceof SocialAvatarCreateItem) && !(item instanceof LoadingMoreItem)
                && !(item instanceof SocialAvatarEmptyItem) && !(item instanceof SocialAvatarBannerItem)) {
            return 1;
        }
        return ((SocialAvatarStickersPageCell$onItemViewCreated$1) lookup.spanSource).mSpanCount;
    }

    public static final int streakStickerSpanSize(StickerSpanSizeLookup lookup, int position) {
        // Same rule as the AI self cell, keyed on StreakStickerTitleItem.
        if (ListProtector.get(((StreakStickerPageCell) lookup.target).getStickerList().getListItems(), position) instanceof StreakStickerTitleItem) {
            return ((StreakStickerPageCell$onItemViewCreated$1) lookup.spanSource).mSpanCount;
        }
        return 1;
    }

    public static final int systemEmojiSpanSize(StickerSpanSizeLookup lookup, int position) {
        // A full-width category header forces each emoji category to start on a new row.
        if (ListProtector.get(((SystemSmallEmojiPageCellV2) lookup.target).getStickerList().getListItems(), position) instanceof EmojiCategoryTitleItem) {
            return ((SystemSmallEmojiPageCellV2$onItemViewCreated$1) lookup.spanSource).mSpanCount;
        }
        return 1;
    }

    public static final int favStickerSpanSize(StickerSpanSizeLookup lookup, int position) {
        Object item = ListProtector.get(((FavStickerPageCell) lookup.target).getStickerList().getListItems(), position);
        // Title, empty and manage rows fill the width; favorites themselves take one column.
        if (!(item instanceof FavStickerTitleItem) && !(item instanceof FavStickerEmptyItem) && !(item instanceof FavStickerManageItem)) {
            return 1;
        }
        return ((FavStickerPageCell$onItemViewCreated$1) lookup.spanSource).mSpanCount;
    }

    public static final int stickerGridSpanSize(StickerSpanSizeLookup lookup, int position) {
        // Classified by adapter view type instead of item class. Types 1002, 1003 and 1004 span
        // getSpanCount(), for example 5 on a five-column grid.
        switch (((StickerGridAdapter) lookup.target).getItemViewType(position)) {
            case 1002:
            case 1003:
            case 1004:
                return ((GridLayoutManager) lookup.spanSource).getSpanCount();
            default:
                return 1;
        }
    }


    // 针对不同类型的 item 决定它在 grid 中占多少列
    @Override
    public final int getSpanSize(int position) {
        // Ids outside 0 to 5 defer to SpanSizeLookup3's own getSpanSize.
        switch (this.dispatchId) {
            case 0:
                return aiSelfSpanSize((StickerSpanSizeLookup) this, position);
            case 1:
                return socialAvatarSpanSize((StickerSpanSizeLookup) this, position);
            case 2:
                return streakStickerSpanSize((StickerSpanSizeLookup) this, position);
            case 3:
                return systemEmojiSpanSize((StickerSpanSizeLookup) this, position);
            case 4:
                return favStickerSpanSize((StickerSpanSizeLookup) this, position);
            case 5:
                return stickerGridSpanSize((StickerSpanSizeLookup) this, position);
            default:
                return super.getSpanSize(position);
        }
    }
}
