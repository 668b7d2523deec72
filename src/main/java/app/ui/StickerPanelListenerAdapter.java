/*
 * Turns a two-argument function into a StickerPanelListener that reacts only to sticker selection.
 * Every other callback is an empty no-op, so panels can report any event without effect.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.CommentPersonalizedEmoji;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StickerPanelListenerAdapter implements StickerPanelListener {
    public final Function2<StickerItem, Rect, Unit> value;

    /**
     * The cast narrows the wildcard types. The function is only ever invoked with a StickerItem
     * and a Rect, which its contravariant parameters accept.
     */
    public StickerPanelListenerAdapter(Function2<? super StickerItem, ? super Rect, Unit> function2) {
        this.value = (Function2<StickerItem, Rect, Unit>) function2;
    }

    /**
     * Passes both arguments straight to the function and drops its Unit result. Null values are
     * forwarded as they are.
     */
    @Override
    public final void onStickerSelected(StickerItem stickerItem, Rect rect) {
        this.value.invoke(stickerItem, rect);
    }

    @Override
    public final void onPanelShown() {
    }

    @Override
    public final void onPanelHidden() {
    }

    @Override
    public final void onPanelReset() {
    }

    @Override
    @StrategyMarker
    public final void onEmojiRectChanged(EmojiItem emojiItem, Rect rect) {
    }

    @Override
    public final void onKeywordChanged(String keyword) {
    }

    @Override
    @StrategyMarker
    public final void onItemView(View view, MixedStickerItem mixedStickerItem) {
    }

    @Override
    public final void onAvatarRequest(String uid, boolean autoOpen, boolean showGuide) {
    }

    @Override
    public final void onClearSelection() {
    }

    @Override
    public final void onEmojiPicked(CommentPersonalizedEmoji commentPersonalizedEmoji) {
    }
}
