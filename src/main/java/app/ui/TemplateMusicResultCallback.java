/*
 * Turns a music download result into a MusicDownloadInfo and resumes a coroutine with it. Both
 * success and error resume normally, so callers distinguish them by the contents of the info. Only
 * successes are cached, in the service's downloadCache under musicId.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.service.TemplateMusicServiceImpl;
import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean;

public final class TemplateMusicResultCallback implements MusicDownloadCallbackApi {

    public final String musicId;
    /**
     * The music is read from this holder when a callback fires, not when the object is
     * constructed.
     */
    public final ObjectRef<AVMusic> musicRef;
    public final TemplateMusicServiceImpl service;
    public final Continuation<MusicDownloadInfo> continuation;

    public TemplateMusicResultCallback(
            String musicId,
            ObjectRef musicRef,
            TemplateMusicServiceImpl service,
            CancellableContinuation continuation) {
        this.musicId = musicId;
        this.musicRef = musicRef;
        this.service = service;
        this.continuation = continuation;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFinish(boolean complete) {
    }

    @Override
    public final void onProgress(int progress) {
    }

    @Override
    public final void onSuccess(String filepath, MusicWaveBean wave) {
        MusicDownloadInfo info = new MusicDownloadInfo(0, musicId, null, musicRef.element, filepath);
        // The cache is written before resuming, so the resumed code can already find this entry.
        service.downloadCache.put(musicId, info);
        Result.constructor_impl(info);
        continuation.resumeWith(info);
    }

    @Override
    public final void onError(Integer errorNo, String errorInfo) {
        // The error message is wrapped in a new Exception and errorNo is passed through as is; the
        // entry has no file path and is not cached.
        MusicDownloadInfo info = new MusicDownloadInfo(errorNo, musicId, new Exception(errorInfo), musicRef.element, null, 16);
        Result.constructor_impl(info);
        continuation.resumeWith(info);
    }
}
