/*
 * Exposes Photo2StickerEditScene.showEditTextSticker as a no-argument function: invoke calls it on
 * the scene bound at construction and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StickerRef extends FunctionReferenceBase implements Function0 {
    public StickerRef(Photo2StickerEditScene photo2StickerEditScene) {
        super(0, photo2StickerEditScene, Photo2StickerEditScene.class, "showEditTextSticker", "showEditTextSticker()V", 0);
    }

    @Override
    public final Object invoke() {
        ((Photo2StickerEditScene) this.receiver).showEditTextSticker();
        return Unit.INSTANCE;
    }
}
