package app.ui;

import Y.EditorFlowCollector;

import X._03KS;
import X._03Yr;
import X._0myo;

/**
 * Frame that lets emit of the toTaskInfos mapping collector suspend and later resume where it
 * stopped.
 */
@_0myo(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskDataUtilsKt$toTaskInfos$$inlined$map$1$2", f = "CreationAsyncTaskDataUtils.kt", l = {223}, m = "emit")
public final class TaskInfosEmitContinuation extends _03Yr {
    public Object result;
    public int label;
    public final EditorFlowCollector this$0;

    public TaskInfosEmitContinuation(EditorFlowCollector editorFlowCollector, _03KS continuation) {
        super(continuation);
        this.this$0 = editorFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskDataUtilsKt@2fec.toTaskInfos$$inlined$map$1$2$1");
        this.result = obj;
        // The sign bit marks a resumption, so emit restores its state from this frame instead of
        // from its null value argument.
        this.label |= Integer.MIN_VALUE;
        Object emit = this.this$0.emit(null, this);
        TraceLogger.end("CreationAsyncTaskDataUtilsKt@2fec.toTaskInfos$$inlined$map$1$2$1");
        return emit;
    }
}
