package app.ui;

public final class StickerBackPressHandler implements BackPressListener3 {

    public final LiveEventCountDownStickerCreator host;

    /**
     * Only reads host.stickerView. Neither branch changes any state on the host or on the view.
     */
    @Override
    public final boolean onBackPressed() {
        // The back press is never consumed here, whether or not a sticker view is shown.
        if (host.stickerView == null) {
            return false;
        }
        return false;
    }

    public StickerBackPressHandler(LiveEventCountDownStickerCreator host) {
        this.host = host;
    }
}
