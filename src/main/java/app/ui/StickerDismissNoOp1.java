package app.ui;

/**
 * A listener whose dismiss has no effect at all.
 */
public final class StickerDismissNoOp1 implements StickerDismissListener {
    @Override
    public void dismiss() {
    }
}
