/*
 * Scene listener that disables the host presenter's playback controller on enter, exit, pause and
 * resume of a text sticker item, while destroy does nothing.
 */
package app.ui;

public final class ScenePlaybackPauser implements EditSceneListener {

    /**
     * Presenter that is asked for the playback controller on each callback.
     */
    public final StickerEditPresenter host;

    public ScenePlaybackPauser(StickerEditPresenter stickerEditPresenter) {
        this.host = stickerEditPresenter;
    }

    @Override
    public final void onEnter(TextStickerItem item) {
        // The controller is fetched again on each call and may be null; in that case the callback
        // changes nothing.
        PlaybackController2 manager = host.getStickerEventApi();
        if (manager != null) {
            manager.setEnabled(false);
        }
    }

    @Override
    public final void onExit(TextStickerItem item) {
        // The item argument is not used here or in any other callback.
        PlaybackController2 manager = host.getStickerEventApi();
        if (manager != null) {
            manager.setEnabled(false);
        }
    }

    @Override
    public final void onPause(TextStickerItem item) {
        PlaybackController2 manager = host.getStickerEventApi();
        if (manager != null) {
            manager.setEnabled(false);
        }
    }

    @Override
    public final void onResume(TextStickerItem item) {
        PlaybackController2 manager = host.getStickerEventApi();
        if (manager != null) {
            manager.setEnabled(false);
        }
    }

    @Override
    public final void onDestroy() {
    }
}
