/*
 * Connects an emoji sticker panel to an EmojiSliderStickerComponent by keeping the panel's
 * SocialEmojiListener on the component. attachPanel builds that listener through
 * EmojiStickerAbilityProvider and stores it, and onEmojiSelected then relays each selection to it.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.social.sticker.model.SocialEmoji;

public final class StickerEmojiCallbackA implements EmojiStickerPanel {
    public final EmojiSliderStickerComponent component;

    public StickerEmojiCallbackA(EmojiSliderStickerComponent emojiSliderStickerComponent) {
        this.component = emojiSliderStickerComponent;
    }

    @Override
    public final void attachPanel(ViewGroup viewGroup, Context context, EmojiSelectCallback2 emojiSelectCallback) {
        // A second call replaces the listener stored by the earlier one.
        this.component.listener = EmojiStickerAbilityProvider.INSTANCE.provider(viewGroup, context, emojiSelectCallback);
    }

    @Override
    public final void onEmojiSelected(SocialEmoji socialEmoji) {
        // Null until attachPanel has run, or if the provider returned null; in either case the
        // selection is dropped.
        SocialEmojiListener socialEmojiListener = this.component.listener;
        if (socialEmojiListener != null) {
            socialEmojiListener.onEmojiSelected(socialEmoji);
        }
    }
}
