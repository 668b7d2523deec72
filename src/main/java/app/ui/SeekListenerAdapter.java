/*
 * Forwards visibility changes from a ColorStickerPresenter's text sticker listener to its caption
 * reporter as style changes.
 */
package app.ui;

public final class SeekListenerAdapter implements VisibilityListener4 {
    public final ColorStickerPresenter presenter;

    public SeekListenerAdapter(ColorStickerPresenter colorStickerPresenter) {
        this.presenter = colorStickerPresenter;
    }

    /**
     * Does nothing when the presenter has no listener or the listener returns no reporter;
     * otherwise v is passed through unchanged.
     */
    @Override
    public final void onVisibilityChanged(int v) {
        TextStickerEventListener listener = this.presenter.staticTextSticker;
        if (listener != null) {
            CaptionReporter reporter = listener.getCaptionReporter();
            if (reporter != null) {
                reporter.onStyleChanged(v);
            }
        }
    }
}
