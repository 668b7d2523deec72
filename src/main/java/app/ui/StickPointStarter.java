/*
 * Callback whose success starts music beat syncing for the selected music and whose failure logs
 * and fails the caller's callback. On success it stores the music on the handler, checks that the
 * music has an algorithm and a usable audio file, and builds the algorithm path. It then either
 * launches the newer runner behind a fallback callback when the feature flag is on, or calls
 * runMusicSync directly.
 */
package app.ui;

import com.ss.android.ttve.nativePort.TEVideoUtils;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.vesdk.clipparam.VEAlgorithmPath;

public final class StickPointStarter implements StickPointCallback {
    public final AVMusic selectedMusic;
    public final EditorMusicSync handler;
    public final StickPointCallback callback;
    public final int variant;

    public StickPointStarter(AVMusic aVMusic, EditorMusicSync editorMusicSync, StickPointCallback stickPointCallback, int i2) {
        this.selectedMusic = aVMusic;
        this.handler = editorMusicSync;
        this.callback = stickPointCallback;
        this.variant = i2;
    }

    @Override
    public final void onFailed() {
        // Logged as stage 4, reading the music id without a null check on the music.
        StickPointLogger.report(StickPointLogger.INSTANCE, false, 4, 0, this.selectedMusic.getMusicId(), null, null, null, 116);
        this.handler.notifyFailed(this.callback);
    }

    @Override
    public final void onSuccess(int i2) {
        AsyncBitmapResult asyncBitmapResult = this.handler.pendingSyncJob;
        // An already finished pending job makes this a silent no-op: neither callback method is
        // called.
        if (asyncBitmapResult != null && asyncBitmapResult.isFinished()) {
            return;
        }
        EditorMusicSync editorMusicSync = this.handler;
        AVMusic aVMusic = this.selectedMusic;
        int i3 = this.variant;
        StickPointCallback stickPointCallback = this.callback;
        // Stored before validation, so even a null or rejected music ends up as the handler's
        // current music.
        editorMusicSync.currentMusic = aVMusic;
        editorMusicSync.syncLock.syncMusic = aVMusic;
        if (aVMusic == null || aVMusic.getStickPointMusicAlg() == null) {
            StickPointLogger stickPointLogger = StickPointLogger.INSTANCE;
            String str = "musicModel:" + aVMusic + " alg:" + (aVMusic != null ? aVMusic.getStickPointMusicAlg() : null);
            String musicId = aVMusic != null ? aVMusic.getMusicId() : null;
            if (musicId == null) {
                musicId = "";
            }
            StickPointLogger.report(stickPointLogger, false, 5, 0, musicId, str, null, null, 100);
            editorMusicSync.notifyFailed(stickPointCallback);
            return;
        }
        String audioPath = MusicValidator.getAudioPath(aVMusic);
        // Music type 0 is verified by the native audio check, where any nonzero return means
        // failure; other types only need the file to exist. Either failure is logged as stage 7.
        if (aVMusic.musicType == 0 ? TEVideoUtils.nativeCheckAudioFile(audioPath) != 0 : !FileCopier.exists(audioPath)) {
            StickPointLogger.report(StickPointLogger.INSTANCE, false, 7, 0, aVMusic.getMusicId(), null, null, null, 116);
            editorMusicSync.notifyFailed(stickPointCallback);
            return;
        }
        VEAlgorithmPath buildAlgorithmPath = StickPointAlgorithms.buildAlgorithmPath(aVMusic);
        if (FeatureFlags80.isEnabled()) {
            StickPointFallbackCallback stickPointFallbackCallback = new StickPointFallbackCallback(editorMusicSync, audioPath, buildAlgorithmPath, i3, aVMusic, stickPointCallback);
            // Without a session, the failure goes through the fallback wrapper rather than
            // straight to the caller's callback.
            if (editorMusicSync.editSession == null) {
                editorMusicSync.notifyFailed(stickPointFallbackCallback);
                return;
            }
            CoroutineLauncher4.launch(editorMusicSync.coroutineScope, null, null, new DefaultStickPointNewRunner(editorMusicSync, stickPointFallbackCallback, audioPath, 0, null), 3);
            return;
        }
        EditorMusicSync.runMusicSync(editorMusicSync, audioPath, 0, buildAlgorithmPath, i3, aVMusic, stickPointCallback);
    }
}
