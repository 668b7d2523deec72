/*
 * Exposes ImageEditDialog.showEditTextSticker as a no-argument function: invoke opens text-sticker
 * editing on the bound dialog and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StickerTextRef extends FunctionReferenceBase implements Function0 {
    public StickerTextRef(ImageEditDialog imageEditDialog) {
        super(0, imageEditDialog, ImageEditDialog.class, "showEditTextSticker", "showEditTextSticker()V", 0);
    }

    @Override
    public final Object invoke() {
        ImageEditDialog imageEditDialog = (ImageEditDialog) this.receiver;
        imageEditDialog.showEditTextSticker();
        return Unit.INSTANCE;
    }
}
