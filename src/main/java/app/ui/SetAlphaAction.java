/*
 * Function0 that, when invoked, sets one info sticker's alpha in the group's editor to the fixed
 * value 0, keyed by the sticker model's id. It returns null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SetAlphaAction implements Function0 {
    public SetAlphaAction(StickerGroup group, InfoStickerItem item) {
        this.host = group;
        this.item = item;
        this.alpha = 0.0f;
    }

    public final StickerGroup host;
    public final InfoStickerItem item;
    public final float alpha;

    @Override
    public final Object invoke() {
        host.editor.setInfoStickerAlpha(item.model.getId(), alpha);
        return null;
    }
}
