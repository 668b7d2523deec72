package app.ui;

/**
 * Dismissing through this listener changes nothing and calls nothing else.
 */
public final class StickerDismissNoOp3 implements StickerDismissListener {
    @Override
    public void dismiss() {
    }
}
