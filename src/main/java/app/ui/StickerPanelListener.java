/*
 * Set of callbacks a sticker panel reports to: item views, emoji rect changes, selection clearing,
 * keyword changes, emoji picks, sticker selection with its rect, avatar requests, and panel shown,
 * hidden and reset events.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.CommentPersonalizedEmoji;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;

public interface StickerPanelListener {
    @StrategyMarker
    void onItemView(View view, MixedStickerItem mixedStickerItem);

    @StrategyMarker
    void onEmojiRectChanged(EmojiItem emojiItem, Rect rect);

    void onClearSelection();

    void onKeywordChanged(String keyword);

    void onEmojiPicked(CommentPersonalizedEmoji emoji);

    void onStickerSelected(StickerItem stickerItem, Rect rect);

    void onAvatarRequest(String uid, boolean autoOpen, boolean showGuide);

    void onPanelShown();

    void onPanelHidden();

    void onPanelReset();
}
