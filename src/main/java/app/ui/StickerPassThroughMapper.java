/*
 * Implements ListTransformer for room stickers by returning the given group list itself, without
 * copying or filtering.
 */
package app.ui;

import com.bytedance.android.livesdk.model.RoomSticker;

import java.util.List;

/**
 * Returns the sticker groups unchanged.
 */
public final class StickerPassThroughMapper implements ListTransformer<RoomSticker> {
    @Override
    public final List<EffectGroup<RoomSticker>> transform(List<EffectGroup<RoomSticker>> groups) { return groups; }
}
