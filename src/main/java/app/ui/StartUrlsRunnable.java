/*
 * Runnable that performs the start of a LiveStreamCore with a list of push URLs. Unless the core
 * is releasing, it clears any error state, signals the START event, creates the pusher late if it
 * is still missing, and applies the push-enabled flag when push switching is allowed. It then
 * starts streaming and records whether the start was immediate.
 */
package app.ui;

import android.util.AndroidRuntimeException;

import com.ss.ttlivestreamer.core.utils.AVLog;

import java.util.List;

public final class StartUrlsRunnable implements Runnable {
    public final LiveStreamCore core;
    public List<String> urls;
    public Boolean delayed;
    public Boolean pushEnabled;
    public Boolean enableRecord;

    public final void startWithUrls() {
        if (!core.isReleasing.get()) {
            AVLog.ioi("LiveStream", "final dostart live stream with urls!");
            ErrorState15 errorState = core.errorState;
            if (!(errorState == null)) {
                errorState.clear();
                errorState.reset();
            }
            LiveStreamCore stream = core;
            LiveEventDispatcher2.instance.onEvent(StreamEventStage.START);
            // Creates the pusher only when none exists, the event stage is not DEFAULT, status is
            // not 7 and no release is under way; the late creation is reported before the pusher
            // is built.
            if (!(stream.pusher != null) && stream.config.eventStage != StreamEventStage.DEFAULT && stream.status.get() != 7 && !stream.isReleasing.get()) {
                AndroidRuntimeException e = new AndroidRuntimeException("pusher init so late!");
                Diagnostics.logger.report("LiveStream.pusherReadyStart", e);
                stream.createPusher(null, false);
            }
            LiveStreamCore stream2 = core;
            LiveStreamPusher pusher = stream2.pusher;
            if (stream2.config.isPushSwitchEnabled()) {
                if (pusher != null) {
                    pusher.setPushEnabled(pushEnabled);
                }
            }
            core.startStreaming(null, urls, delayed, enableRecord);
            // Written only after startStreaming returns normally; a delayed start stores false.
            core.startedImmediately = !delayed;
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("LiveStream$StartUrlsRunable@cdbb.run");
        try {
            startWithUrls();
        } catch (Throwable e) {
            // Throwables the filter reports as handled are swallowed here; all others propagate
            // out of run.
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveStream$StartUrlsRunable@cdbb.run");
    }

    public StartUrlsRunnable(LiveStreamCore core, List<String> list, boolean delayed, boolean pushEnabled, boolean enableRecord) {
        this.core = core;
        this.urls = list;
        this.delayed = delayed;
        this.pushEnabled = pushEnabled;
        this.enableRecord = enableRecord;
    }
}
