/*
 * Resumption frame for a SwitchCollector's emit in the filtered flow of saving a new cover. On
 * resume it keeps the result, sets the sign bit of label so the call counts as a resume, and calls
 * collector.emit again with itself. It returns that call's value, or the suspension marker,
 * unchanged.
 */
package app.ui;

import Y.SwitchCollector;

@DebugMetadata(f = "CoverCreationManager.kt", l = {223}, m = "emit", c = "com.ss.android.ugc.aweme.shortvideo.edit.cover.CoverCreationManager$saveNewCover$1$invokeSuspend$$inlined$filter$1$2")
public final class SaveNewCoverFilterContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchCollector collector;

    public SaveNewCoverFilterContinuation(SwitchCollector switchCollector, Continuation continuation) {
        super(continuation);
        this.collector = switchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CoverCreationManager@555f.saveNewCover$1$invokeSuspend$$inlined$filter$1$2$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("CoverCreationManager@555f.saveNewCover$1$invokeSuspend$$inlined$filter$1$2$1");
        return emit;
    }
}
