/*
 * Declares the callbacks a sticker and emoji input panel exposes: sticker, set sticker, video
 * sticker, font and voice selections, panel events, input and text control, visibility and
 * refresh. QuickEmojiPanelActions looks one up and calls onSetStickerSelected with true as the
 * flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.SetSticker;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.common.model.VideoSticker;
import com.ss.android.ugc.aweme.services.dm.DMCreativeStickerFontData;

public interface StickerPanelListener3 {
    void onDismiss();

    void onFontSelected(DMCreativeStickerFontData fontData);

    void onPanelEvent(InputSource4 source, String label);

    void onStickerItemSelected(StickerItem item, boolean isSticker);

    void onSetStickerSelected(SetSticker sticker, boolean isSticker);

    @StrategyMarker
    void onVideoSticker(VideoSticker videoSticker);

    void onVoiceSent(VoiceRecordResult voiceRecordResult, ChatMessageCallback chatMessageCallback);

    void setInputEnabled(boolean enabled);

    void setText2(CharSequence charSequence, boolean flag);

    boolean isShowing();

    void refresh();
}
