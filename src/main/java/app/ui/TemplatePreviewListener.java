/*
 * Prepares and starts preview playback whenever the sticker editor's model changes. A model with
 * at least one track is handed to the host's player session, and the preview is sized to the
 * surface view's current width and height. Playback is then prepared and played. Each step reads
 * host.playerSession again, so a null session skips that step without stopping the others.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEEditorListener;
import com.bytedance.ies.nle.editor_jni.NLEModel;

public final class TemplatePreviewListener extends NLEEditorListener {
    public final StickerEditor host;
    public final SurfaceView surfaceView;

    public TemplatePreviewListener(StickerEditor host, SurfaceView surfaceView) {
        this.host = host;
        this.surfaceView = surfaceView;
    }

    @Override
    public void onChanged() {
        NLEEditor editor = host.editor;
        // No editor, or no model from it, ends the callback before any player call.
        NLEModel model = editor != null ? editor.LJIIIIZZ() : null;
        if (model == null) {
            return;
        }
        PlayerController playerController;

        if (!model.getTracks().isEmpty()) {
            PlayerSession playerSession = host.playerSession;
            if (playerSession != null) {
                playerSession.setModel(model);
            }
            PlayerSession playerSession1 = host.playerSession;
            if (playerSession1 != null
                    && (playerController = playerSession1.getVolumeController()) != null) {
                // Sizes are read from the surface view on every change, so a resized view is
                // picked up the next time the model changes.
                int width = ViewSizeUtils.getWidth(surfaceView);
                int height = ViewSizeUtils.getHeight(surfaceView);
                playerController.setPreviewSize(width, height);
            }
            PlayerSession playerSession2 = host.playerSession;
            if (playerSession2 != null) {
                PlaybackController playbackController = playerSession2.getPlaybackController();
                // A null playback controller returns before prepare, so play is never called
                // without a prepared controller.
                if (playbackController == null) {
                    return;
                }
                playbackController.prepare();
                playbackController.play();
            }
        }
    }
}
