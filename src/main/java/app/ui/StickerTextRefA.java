/*
 * Exposes ScreenPresenter.showEditTextSticker as a no-argument function: invoke calls it on the
 * presenter captured in the constructor and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StickerTextRefA extends FunctionReferenceBase implements Function0 {
    public StickerTextRefA(ScreenPresenter screenPresenter) {
        super(0, screenPresenter, ScreenPresenter.class, "showEditTextSticker", "showEditTextSticker()V", 0);
    }

    @Override
    public final Object invoke() {
        ScreenPresenter screenPresenter = (ScreenPresenter) this.receiver;
        screenPresenter.showEditTextSticker();
        return Unit.INSTANCE;
    }
}
