/*
 * Continuation record for CommentStickerGenerator.runInternal: it stores the value it was resumed
 * with and calls runInternal again, passing itself.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.composer.task.GenerateCommentStickerTask", f = "GenerateCommentStickerTask.kt", l = {59}, m = "runInternal")
public final class RunInternalContinuation extends _03Yr {
    // Holds the input that runInternal keeps across its suspension point, which is why runInternal
    // is re-entered with null as its input.
    public CommentStickerTaskInput L$0;
    public int label;
    public Object result;
    public final CommentStickerGenerator this$0;

    public RunInternalContinuation(CommentStickerGenerator commentStickerGenerator, _03KS<? super RunInternalContinuation> continuation) {
        super((_03KS) continuation);
        this.this$0 = commentStickerGenerator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GenerateCommentStickerTask@5b9f.runInternal$1");
        this.result = obj;
        // Setting the top bit of label is the usual Kotlin state-machine signal that runInternal
        // is being resumed with this record rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        Object run = this.this$0.runInternal(null, this);
        TraceLogger.end("GenerateCommentStickerTask@5b9f.runInternal$1");
        return run;
    }
}
