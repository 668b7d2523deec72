/*
 * Sticker template holder that also exposes the card background and the store sticker state.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate;

public interface StickerTemplateHolder extends TemplateHolderBase<StickerTemplate> {
    BackgroundConfig getBackground();

    StoreStickerState getStoreState();
}
