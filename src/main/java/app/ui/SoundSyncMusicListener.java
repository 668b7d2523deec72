/*
 * Listens for the music step of a sound-sync download and feeds a ResultChannel of (progress,
 * AVMusic) pairs. Progress is sent with a null music. On completion, the music is validated and
 * its file download is started through MusicResourceService with a MusicDownloadCallback, which
 * either sends the final pair or calls back into onError here.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

import kotlin.Pair;

public final class SoundSyncMusicListener implements MusicDownloadListenerApi {

    public final ResultChannel<Pair<Integer, ? extends AVMusic>> callback;

    public final SoundSyncAssetDownloader downloader;
    public final String musicId;

    public SoundSyncMusicListener(ResultChannel<? super Pair<Integer, ? extends AVMusic>> channel, SoundSyncAssetDownloader soundSyncAssetDownloader, String musicId) {
        this.callback = (ResultChannel<Pair<Integer, ? extends AVMusic>>) (ResultChannel) channel;
        this.downloader = soundSyncAssetDownloader;
        this.musicId = musicId;
    }

    @Override
    public final void onComplete(AVMusic music, boolean pending) {
        MusicValidator.validate(music);
        MusicResourceService.INSTANCE.getClass();
        MusicResourceService.download(this.downloader.context, music, new MusicDownloadCallback(this.callback, pending, music, this));
    }

    @Override
    public final void onError(Integer errorCode, String message) {
        // A null code becomes -1; for example, musicId "m1" with message "x" gives "m1,
        // downloadMusic failed - x".
        this.callback.resumeWithException(new EffectDownloadException(errorCode != null ? errorCode.intValue() : -1, this.musicId + ", downloadMusic failed - " + message));
    }

    @Override
    public final void onProgress(int progress) {
        // A null second element marks this as a progress report rather than the final pair.
        this.callback.resume(new Pair(Integer.valueOf(progress), null));
    }

    @Override
    public final void onStart() {
    }
}
