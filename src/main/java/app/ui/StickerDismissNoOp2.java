package app.ui;

/**
 * A listener whose dismiss performs no work when called.
 */
public final class StickerDismissNoOp2 implements StickerDismissListener {
    @Override
    public void dismiss() {
    }
}
