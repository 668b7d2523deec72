/*
 * Routes player seek events to the crop scene. A seek start goes to the duration controller.
 * Progress goes to that controller and, unless it came from the track, to the track controller as
 * well.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.crop.VideoCropRootScene;

public final class SecondaryPlaybackListener implements TrackSeekCallback {
    public final VideoCropRootScene scene;

    public SecondaryPlaybackListener(final VideoCropRootScene scene) {
        this.scene = scene;
    }

    @Override
    public void onSeekStart(PlayState5 state) {
        ProgressController2 progressController2 = this.scene.durationController;
        if (progressController2 != null) {
            progressController2.onSeekRequested(state);
        }
    }

    @Override
    public void onSeekProgress(long timeMs, boolean fromTrack) {
        ProgressController2 progressController2 = this.scene.durationController;
        if (progressController2 != null) {
            progressController2.updateProgress(timeMs);
        }

        // Skipping the track controller for track-originated updates keeps a seek made on the
        // track from being pushed back into that same track.
        if (!fromTrack) {
            TrackSlotController3 trackSlotController3 = this.scene.trackController;
            if (trackSlotController3 != null) {
                trackSlotController3.updateTime(timeMs);
            }
        }
    }
}
