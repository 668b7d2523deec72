/*
 * Receives the outcome of a music file download and resumes a coroutine with a Pair of a success
 * flag and a one-element list of MusicDownloadInfo. On success it caches the download info with
 * the template music service when one is available, applies the file to the short-video context
 * and result intent, and reports success with the elapsed time. On error it logs, reports the
 * failure with the error code and message, and resumes with false. onStart, onFinish and
 * onProgress do nothing, so only onSuccess or onError completes the continuation.
 */
package app.ui;

import android.content.Intent;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.interfaces.ITemplateMusicService;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

public final class TemplateMusicDownloadCallback implements MusicDownloadCallbackApi {

    public final CutOptimizedVideoChosenHandler handler;
    public final Intent intent;
    /**
     * startTime is a SystemClock.elapsedRealtime reading; for example, a start of 10000 and a
     * callback at 12500 report 2500 ms.
     */
    public final long startTime;
    public final Continuation<Pair<Boolean, ? extends List<MusicDownloadInfo>>> continuation;
    public final String musicId;
    public final AVMusic music;
    public final ShortVideoContext shortVideoContext;
    public final Intent resultIntent;

    public TemplateMusicDownloadCallback(
            CutOptimizedVideoChosenHandler handler,
            Intent intent,
            long startTime,
            Continuation<? super Pair<Boolean, ? extends List<MusicDownloadInfo>>> continuation,
            String musicId,
            AVMusic music,
            ShortVideoContext shortVideoContext,
            Intent resultIntent) {
        this.handler = handler;
        this.intent = intent;
        this.startTime = startTime;
        // The double cast narrows the wildcard-typed continuation so that resumeWith accepts the
        // concrete Pair built below.
        this.continuation = (Continuation<Pair<Boolean, ? extends List<MusicDownloadInfo>>>) (Continuation) continuation;
        this.musicId = musicId;
        this.music = music;
        this.shortVideoContext = shortVideoContext;
        this.resultIntent = resultIntent;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFinish(boolean complete) {
    }

    @Override
    public final void onError(Integer errorNo, String errorInfo) {
        Logger.log(LogTag.TEMPLATE_CONSUME, "CutOptimizedVideoChosenHandler",
                "Template_Consume downloadMusic onFailed errorCode=" + errorNo + ", errorMsg="
                        + errorInfo);
        ErrorLogger.reportAutomation(ChooseStage.HANDLE_TEMPLATE,
                "CutOptimizedVideoChosenHandler downloadMusic: requestMusic onFailed errorCode="
                        + errorNo + ", errorMsg=" + errorInfo);
        // The failure report carries the download's own error message and code, unlike the
        // negative codes used by the earlier load stage.
        handler.reportDownloadResult(intent, false,
                SystemClock.elapsedRealtime() - startTime, errorInfo, errorNo);
        // The failure entry has no file path but keeps musicId and the music, so the caller can
        // still identify which track failed.
        Pair pair = new Pair<>(Boolean.FALSE,
                Collections.singletonList(new MusicDownloadInfo(null, musicId, null, music, null, 21)));
        Result.constructor_impl(pair);
        continuation.resumeWith(pair);
    }

    @Override
    public final void onProgress(int progress) {
    }

    @Override
    public final void onSuccess(String filepath, MusicWaveBean wave) {
        ITemplateMusicService musicService = TemplateMusicServiceHolder.getMusicService();
        // Caching is skipped when no service is registered; the download still counts as
        // successful and is applied.
        if (musicService != null) {
            // The cached entry is built with the five-argument constructor and a leading 0, while
            // the entry returned in the Pair uses the six-argument form.
            MusicDownloadInfo info = new MusicDownloadInfo(0, musicId, null, music, filepath);
            musicService.cacheDownloadInfo(musicId, info);
        }

        Logger.log(LogTag.TEMPLATE_CONSUME, "CutOptimizedVideoChosenHandler",
                "Template_Consume downloadMusic onSuccess");
        // The music is applied before the result is reported and the coroutine resumed, so the
        // resumed code sees the updated context and intent.
        CutOptimizedVideoChosenHandler.applyMusic(shortVideoContext, resultIntent, filepath, music);
        // Success is reported with an empty message and code 0.
        handler.reportDownloadResult(intent, true,
                SystemClock.elapsedRealtime() - startTime, "", 0);
        Pair pair = new Pair<>(Boolean.TRUE,
                Collections.singletonList(new MusicDownloadInfo(null, musicId, null, music, filepath, 5)));
        Result.constructor_impl(pair);
        continuation.resumeWith(pair);
    }
}
