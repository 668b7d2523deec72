package app.ui;

/**
 * An empty dismiss; it is useful wherever a listener is required.
 */
public final class StickerDismissNoOp4 implements StickerDismissListener {
    @Override
    public void dismiss() {
    }
}
