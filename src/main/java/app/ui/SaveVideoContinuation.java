/*
 * Suspension state for CardActionHandler.saveVideoToGallery. It keeps the handler, a resume label,
 * the last result and a video slot, and resuming calls that method again with this object as its
 * continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.botpage.components.action.longpress.TakoLongPressUtil", f = "TakoLongPressUtil.kt", l = {1063}, m = "saveVideo")
public final class SaveVideoContinuation extends ContinuationImpl {
    public final CardActionHandler cardActionHandler;
    public int label;
    public Object result;
    public Object video;

    public SaveVideoContinuation(CardActionHandler cardActionHandler, Continuation<? super SaveVideoContinuation> continuation) {
        super((Continuation) continuation);
        this.cardActionHandler = cardActionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoLongPressUtil@966e.saveVideo$1");
        // The resumed value is saved so that saveVideoToGallery can pick it up on re-entry.
        this.result = obj;
        // The sign bit in label marks a resumption, so the null arguments passed below stand for
        // no new input.
        this.label |= Integer.MIN_VALUE;
        Object saveVideoToGallery = this.cardActionHandler.saveVideoToGallery(null, null, null, null, null, this);
        TraceLogger.end("TakoLongPressUtil@966e.saveVideo$1");
        return saveVideoToGallery;
    }
}
