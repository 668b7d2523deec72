/*
 * Receives the load and algorithm events from a stick-point music fetch and closes out the sync.
 * Each terminal event reports a numbered outcome with the music id, then calls finishSync with the
 * stored callback. onDownloadAlgSuccess instead stops if a finished pending job exists, or, when
 * the editor's controller status is non-negative, starts a new job. That job runs a task on the IO
 * executor and a follow-up on the UI executor, and the follow-up is handed a StickPointStarter.
 * Other events are ignored.
 */
package app.ui;

import Y.ACallableS84S0110000_7;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

import java.util.List;

public final class StickPointMusicCallback implements MusicLoadListener {
    public final AVMusic music;
    public final EditorMusicSync musicSync;
    public final StickPointCallback callback;
    public final int requestIndex;

    public StickPointMusicCallback(AVMusic music, EditorMusicSync musicSync, StickPointCallback callback, int requestIndex) {
        this.music = music;
        this.musicSync = musicSync;
        this.callback = callback;
        this.requestIndex = requestIndex;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onProgress(AVMusic music, ILoadState state) {
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onFailed(Exception e) {
        String musicId;
        // onFailed and onError read the field music, while onSuccess and onAlgSuccess read their
        // parameter; in every case a null music or id is reported as "".
        if (music == null || (musicId = music.getMusicId()) == null) {
            musicId = "";
        }
        // Outcome 1 is a failure and carries the exception.
        StickPointReporter.report(
            StickPointReporter.INSTANCE,
            false,
            1,
            0,
            musicId,
            null,
            e,
            null,
            84
        );
        // finishSync is called on each reported outcome, so the callback is released whether
        // loading succeeded or not.
        musicSync.finishSync(callback);
    }

    @Override
    public final void onError(Exception e) {
        String musicId;
        if (music == null || (musicId = music.getMusicId()) == null) {
            musicId = "";
        }
        // Outcome 2 is an error and carries the exception.
        StickPointReporter.report(
            StickPointReporter.INSTANCE,
            false,
            2,
            0,
            musicId,
            null,
            e,
            null,
            84
        );
        musicSync.finishSync(callback);
    }

    @Override
    public final void onSuccess(AVMusic music, ILoadState state) {
        String musicId;
        if (music == null || (musicId = music.getMusicId()) == null) {
            musicId = "";
        }
        // Outcome 3 is a load success with no exception attached.
        StickPointReporter.report(
            StickPointReporter.INSTANCE,
            false,
            3,
            0,
            musicId,
            null,
            null,
            null,
            84
        );
        musicSync.finishSync(callback);
    }

    @Override
    public final void onAlgSuccess(AVMusic music, ILoadState state) {
        String musicId;
        if (music == null || (musicId = music.getMusicId()) == null) {
            musicId = "";
        }
        // Outcome 5 is an algorithm success.
        StickPointReporter.report(
            StickPointReporter.INSTANCE,
            false,
            5,
            0,
            musicId,
            null,
            null,
            null,
            116
        );
        musicSync.finishSync(callback);
    }

    @Override
    public final void onSuccessList(List<? extends AVMusic> list) {
    }

    @Override
    public final void onCancel(AVMusic music, ILoadState state) {
    }

    @Override
    public final void onFinish(ILoadState state) {
    }

    @Override
    public final void onDownloadAlgSuccess(AVMusic music, ILoadState state) {
        // With no music there is nothing to run, so outcome 9 is reported with a message and the
        // sync is finished.
        if (music == null) {
            StickPointReporter.report(
                StickPointReporter.INSTANCE,
                false,
                9,
                0,
                "",
                "onDownloadMusicAlgSucc but musicModel is null",
                null,
                null,
                100
            );
            musicSync.finishSync(callback);
            return;
        }
        AsyncBitmapResult job = musicSync.pendingSyncJob;
        // A finished pending job makes this return without reporting anything and without calling
        // finishSync.
        if (job != null && job.isDone()) {
            return;
        }
        EditorMusicSync sync = musicSync;
        int idx = requestIndex;
        StickPointCallback cb = callback;
        EditorContext2 ctx = sync.editorContext;
        if (ctx != null) {
            EditorSession2 session = ctx.getSession();
            if (session != null) {
                AlgorithmController controller = session.getAlgorithmController();
                // The new job starts only when the context, session and controller all exist and
                // the controller's status is non-negative.
                if (controller != null && controller.getStatus() >= 0) {
                    StickPointStarter starter = new StickPointStarter(music, sync, cb, idx);
                    if (sync.editorContext != null) {
                        AsyncBitmapResult newJob = new AsyncBitmapResult();
                        // The new job replaces pendingSyncJob; its token cancels the IO task that
                        // is submitted next.
                        sync.pendingSyncJob = newJob;

                        ACallableS84S0110000_7 task = new ACallableS84S0110000_7(sync, 0);
                        CancelToken cancelToken = newJob.getToken();
                        TaskExecutor9 executor = TaskExecutor9.submit(
                            task,
                            TaskExecutor9.IO_EXECUTOR,
                            cancelToken
                        );
                        ThumbnailCallback2 callback2 = new ThumbnailCallback2(sync, starter, 3);
                        ExecutorSlot uiExecutor = TaskExecutor9.UI_EXECUTOR;
                        AsyncBitmapResult currentJob = sync.pendingSyncJob;
                        // The UI callback is tied to whichever job is pending at this point, and
                        // the starter it holds carries the music, callback and request index.
                        executor.addCallback(callback2, uiExecutor, currentJob != null ? currentJob.getToken() : null);
                    }
                    return;
                }
            }
        }
        // Any missing context, session or controller, or a negative status, is reported as outcome
        // 13 and the sync is finished.
        StickPointReporter.report(
            StickPointReporter.INSTANCE,
            false,
            13,
            0,
            music.getMusicId(),
            null,
            null,
            null,
            116
        );
        sync.finishSync(cb);
    }
}
