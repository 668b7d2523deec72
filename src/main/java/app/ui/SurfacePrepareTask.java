/*
 * Syncs the export editor's model into the controller's export session every time it runs. While
 * the controller's exportActive flag is false, it also binds the given SurfaceView to the
 * session's playback controller, prepares playback and then sets exportActive.
 */
package app.ui;

import android.view.SurfaceView;

public final class SurfacePrepareTask extends BaseEditTask {
    public final PreviewExportController owner;
    public final SurfaceView surfaceView;

    public SurfacePrepareTask(PreviewExportController this$0, SurfaceView surfaceView) {
        this.owner = this$0;
        this.surfaceView = surfaceView;
        super();
    }

    @Override
    public final void run() {
        PreviewExportController previewExportController = this.owner;
        PlayerSession3 playerSession3 = previewExportController.exportSession;
        if (playerSession3 != null) {
            playerSession3.setModel(previewExportController.exportEditor.getModel());
        }
        // exportActive limits binding and preparing to one run, so later runs only refresh the
        // model. The flag is set even if the session or playback controller was null at that
        // moment, so that step is not retried.
        if (!this.owner.exportActive) {
            PlayerSession3 playerSession32 = this.owner.exportSession;
            if (playerSession32 != null) {
                NLEPlayerPublic playbackController = playerSession32.getPlaybackController();
                if (playbackController != null) {
                    playbackController.bindSurfaceView(this.surfaceView, true);
                }
            }

            // The session field is read again here and null-checked on its own, so prepare is
            // skipped independently of the bind step.
            PlayerSession3 playerSession33 = this.owner.exportSession;

            if (playerSession33 != null) {
                NLEPlayerPublic playbackController2 = playerSession33.getPlaybackController();
                if (playbackController2 != null) {
                    playbackController2.prepare();
                }
            }
            this.owner.exportActive = true;
        }
    }
}
