/*
 * Preserves DownloadStickerResTask.run's locals while it is suspended, namely the task payload and
 * cancellation check, alongside the resume value and label. When resumed, it saves the value and
 * flags the label through its sign bit so run knows it is continuing. It then calls run on the
 * stored task with this object, inside a trace section.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

/**
 * Suspend continuation for {@link DownloadStickerResTask#run}.
 */
@_0myo(c = "com.ss.android.ugc.aweme.social.sticker.enteredit.SocialStickerDownloadResourceTask", f = "SocialStickerEnterEditTask.kt", l = {41}, m = "run")
public final class StickerDownloadRunContinuation extends _03Yr {
    public final DownloadStickerResTask task;
    public TaskPayload input;
    public Cancellable7 cancellable;
    public int label;
    public Object result;
    public StickerDownloadRunContinuation(DownloadStickerResTask task, _03KS<? super StickerDownloadRunContinuation> continuation) {
        super((_03KS) continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        TraceSection.begin("SocialStickerDownloadResourceTask@2cee.run$1");
        this.result = input;
        this.label |= Integer.MIN_VALUE;
        Object run = this.task.run(null, this);
        TraceSection.end("SocialStickerDownloadResourceTask@2cee.run$1");
        return run;
    }
}
