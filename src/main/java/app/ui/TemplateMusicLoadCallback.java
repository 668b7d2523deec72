/*
 * First stage of fetching template music: receives the AVMusic lookup result and either ends the
 * coroutine with a failure Pair or starts the file download. When the download starts, its
 * TemplateMusicDownloadCallback is handed this same continuation and resumes it later. A null
 * music, a missing or finishing activity, and a load failure each report a distinct negative code
 * (-101, -102 and -100) together with the elapsed time, and resume with false.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.interfaces.ITemplateMusicService;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

public final class TemplateMusicLoadCallback implements MusicCallbackApi {

    public final String musicId;
    public final CutOptimizedVideoChosenHandler handler;
    public final Intent intent;
    public final long startTime;
    /**
     * Shared with the download callback, so whichever stage ends the flow is the one that resumes
     * it.
     */
    public final Continuation<Pair<Boolean, ? extends List<MusicDownloadInfo>>> continuation;
    public final ShortVideoContext shortVideoContext;
    public final Activity activity;
    public final Intent resultIntent;

    public TemplateMusicLoadCallback(
            String musicId,
            CutOptimizedVideoChosenHandler handler,
            Intent intent,
            long startTime,
            CancellableContinuation continuation,
            ShortVideoContext shortVideoContext,
            Activity activity,
            Intent resultIntent) {
        this.musicId = musicId;
        this.handler = handler;
        this.intent = intent;
        this.startTime = startTime;
        this.continuation = continuation;
        this.shortVideoContext = shortVideoContext;
        this.activity = activity;
        this.resultIntent = resultIntent;
    }

    @Override
    public final void onLoadSuccess(AVMusic music) {
        Logger.log(LogTag.TEMPLATE_CONSUME, "CutOptimizedVideoChosenHandler",
                "Template_Consume requestMusic onLoadMusicSuccess " + music);
        if (music == null) {
            ErrorLogger.reportAutomation(ChooseStage.HANDLE_TEMPLATE,
                    "CutOptimizedVideoChosenHandler downloadMusic: requestMusic onLoadMusicSuccess music is null");
            handler.reportDownloadResult(intent, false,
                    SystemClock.elapsedRealtime() - startTime,
                    "downloadMusic: requestMusic onLoadMusicSuccess music is null", -101);
            // The list holds a single null element rather than being empty, so callers still see a
            // size of 1.
            Pair pair = new Pair<>(Boolean.FALSE, Collections.singletonList(null));
            Result.constructor_impl(pair);
            continuation.resumeWith(pair);
            return;
        } else {
            ITemplateMusicService musicService = TemplateMusicServiceHolder.getMusicService();
            if (musicService != null) {
                // The music is cached before the activity check, so it stays cached even when the
                // page has already finished.
                musicService.cacheMusic(music, musicId);
            }

            // Copies the camera component's music start and end times onto the loaded music before
            // it is downloaded.
            if (shortVideoContext != null) {
                music.setMusicBeginTime(shortVideoContext.cameraComponentModel.mMusicStart);
                music.setMusicEndTime(shortVideoContext.cameraComponentModel.musicEndTime);
            }

            // The download needs a live activity; a null or finishing one takes the failure branch
            // instead.
            if (activity != null && !activity.isFinishing()) {
                Logger.log(LogTag.TEMPLATE_CONSUME, "CutOptimizedVideoChosenHandler",
                        "Template_Consume downloadMusic start");
                // The download callback receives the same continuation, startTime and intents, so
                // its report measures from the original start and its resume completes this flow.
                MusicServiceHolder.INSTANCE.getMusicService().downloadMusic("template_cut",
                        activity, music, 0, false, new TemplateMusicDownloadCallback(handler,
                                intent, startTime, continuation, musicId, music, shortVideoContext,
                                resultIntent), false);
                // Returns without resuming; the download callback resumes the continuation later.
                return;
            } else {
                ErrorLogger.reportAutomation(ChooseStage.HANDLE_TEMPLATE,
                        "CutOptimizedVideoChosenHandler downloadMusic: requestMusic onLoadMusicSuccess page finished");
                handler.reportDownloadResult(intent, false,
                        SystemClock.elapsedRealtime() - startTime,
                        "downloadMusic: requestMusic onLoadMusicSuccess page finished", -102);
                // Unlike the null-music case, this entry carries musicId and the loaded music.
                Pair pair = new Pair<>(Boolean.FALSE,
                        Collections.singletonList(new MusicDownloadInfo(null, musicId, null, music, null, 21)));
                Result.constructor_impl(pair);
                continuation.resumeWith(pair);
            }
        }
    }

    @Override
    public final void onLoadFail(Exception exception) {
        Logger.log(LogTag.TEMPLATE_CONSUME, "CutOptimizedVideoChosenHandler",
                "Template_Consume requestMusic onLoadMusicFail " + exception);
        // A null exception is rendered as the text "null" in both the automation message and the
        // download report.
        ErrorLogger.reportAutomation(ChooseStage.HANDLE_TEMPLATE,
                "CutOptimizedVideoChosenHandler downloadMusic: requestMusic onLoadMusicFail musicId=" + musicId
                        + ", e=" + (exception != null ? exception.toString() : null));
        handler.reportDownloadResult(intent, false,
                SystemClock.elapsedRealtime() - startTime,
                " downloadMusic: requestMusic onLoadMusicFail musicId=" + musicId + ", e="
                        + (exception != null ? exception.toString() : null), -100);
        // Resumes with the same single-null list as the null-music case, so the caller cannot tell
        // these two failures apart from the Pair alone.
        Pair pair = new Pair<>(Boolean.FALSE, Collections.singletonList(null));
        Result.constructor_impl(pair);
        continuation.resumeWith(pair);
    }
}
