package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Function for getting text sticker show time.
 * Delegates to TextStickerEditView.getShowTime().
 */
public final class ShowTimeFunction extends FunctionReferenceBase implements Function0 {
    /**
     * Returns the long from getShowTime boxed as a Long, because Function0 returns Object.
     */
    @Override
    public Object invoke() {
        return ((TextStickerEditView)this.receiver).getShowTime();
    }

    public ShowTimeFunction(TextStickerEditView textStickerEditView) {
        super(0, textStickerEditView, TextStickerEditView.class, "getShowTime", "getShowTime()J", 0);
    }
}
