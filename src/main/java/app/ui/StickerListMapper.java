/*
 * Shared mapper that turns a StickerItemList into a Pair of its sticker list and a ListParams2
 * built from its getHasMore flag and cursor.
 */
package app.ui;

import com.ss.android.ugc.profile.business.effect.StickerItemList;

import java.util.List;

import kotlin.Pair;

public final class StickerListMapper<T, R> implements ResultMapper4 {
    public static final StickerListMapper INSTANCE = new StickerListMapper<>();

    @Override
    public final Object apply(Object obj) {
        // An argument that is not a StickerItemList fails this cast.
        StickerItemList stickerItemList = (StickerItemList) obj;
        List stickers = stickerItemList.getStickers();
        ListParams2 params = new ListParams2(stickerItemList.getHasMore(), stickerItemList.getCursor());
        return new Pair<>(stickers, params);
    }
}
