/*
 * Performs the same relay for an InteractiveEmojiStickerComponent: attachPanel stores the listener
 * that EmojiStickerAbilityProvider builds from the view group, context and selection callback, and
 * onEmojiSelected passes each chosen SocialEmoji on to it.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.social.sticker.model.SocialEmoji;

public final class StickerEmojiCallbackB implements SocialEmojiPicker {
    public final InteractiveEmojiStickerComponent component;

    public StickerEmojiCallbackB(InteractiveEmojiStickerComponent interactiveEmojiStickerComponent) {
        this.component = interactiveEmojiStickerComponent;
    }

    @Override
    public final void attachPanel(ViewGroup viewGroup, Context context, SelectEmojiCallbackFunction selectEmojiCallbackFunction) {
        this.component.listener = EmojiStickerAbilityProvider.INSTANCE.provider(viewGroup, context, selectEmojiCallbackFunction);
    }

    @Override
    public final void onEmojiSelected(SocialEmoji socialEmoji) {
        // Read once into a local; a null value, either before attachPanel or after a null from the
        // provider, means the selection is ignored.
        SocialEmojiListener socialEmojiListener = this.component.listener;
        if (socialEmojiListener != null) {
            socialEmojiListener.onEmojiSelected(socialEmoji);
        }
    }
}
