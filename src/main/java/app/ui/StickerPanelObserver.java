/*
 * Sticker edit listener that, on resume, start and stop, calls VideoEditPageUtils.logTextAdjust
 * with the host scene's publish model and null as the second argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils;

public final class StickerPanelObserver implements StickerEditListener3 {
    /**
     * Scene whose publish model is passed to the log call.
     */
    public final EditStickerScene stickerHost;

    public StickerPanelObserver(EditStickerScene tclEditPresenter) {
        this.stickerHost = tclEditPresenter;
    }

    @Override
    public final void onResume() {
        // The publish model is read at call time, so each callback uses the scene's current model
        // and not a stored copy.
        VideoEditPageUtils.logTextAdjust(this.stickerHost.getPublishModel(), null);
    }

    @Override
    public final void onStart() {
        VideoEditPageUtils.logTextAdjust(this.stickerHost.getPublishModel(), null);
    }

    @Override
    public final void onStop() {
        VideoEditPageUtils.logTextAdjust(this.stickerHost.getPublishModel(), null);
    }
}
