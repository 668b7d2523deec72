/*
 * Continuation used when downloadEffectIfNecessary resumes after a suspension. It stores the value
 * it resumes with in result and sets the top bit of labelType. It then calls the helper's method
 * again with a null first argument and itself, and returns whatever that call returns.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

@DebugMetadata(c = "com.bytedance.android.livesdk.sticker.StickerMonitorEffectHelper", f = "StickerMonitorEffectHelper.kt", l = 158, m = "downloadEffectIfNecessary")
public final class StickerEffectDownloadContinuation extends SuspendContinuationImpl {
    public LiveEffect effect;
    public final StickerMonitorHelper helper;
    public int labelType;
    public Object result;

    public StickerEffectDownloadContinuation(StickerMonitorHelper stickerMonitorHelper, Continuation<? super StickerEffectDownloadContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = stickerMonitorHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerMonitorEffectHelper@a9e4.downloadEffectIfNecessary$1");
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only bit 31 and keeps the other bits; for example, a
        // label of 1 becomes 0x80000001.
        this.labelType |= Integer.MIN_VALUE;
        Object downloadEffectIfNecessary = this.helper.downloadEffectIfNecessary(null, this);
        TraceLogger.end("StickerMonitorEffectHelper@a9e4.downloadEffectIfNecessary$1");
        return downloadEffectIfNecessary;
    }
}
