/*
 * Continuation bound to an OfflineAigcCollector. Its invokeSuspend stores the resumed result in
 * value, sets the sign bit of label, and calls the collector's emit again with null and this
 * continuation. It returns emit's result unchanged, and the trace span wraps only that re-entry.
 */
package app.ui;

import Y.OfflineAigcCollector;

@DebugInfo(c = "com.ss.android.ugc.aweme.social.creation.record.viewmodel.tabs.TabRepository$special$$inlined$map$1$2", f = "TabRepository.kt", l = {223}, m = "emit")
public final class SpecialTabFlowCollector extends SuspendContinuationImpl {
    public int label;
    public Object value;
    public final OfflineAigcCollector collector;

    public SpecialTabFlowCollector(OfflineAigcCollector ve2, Continuation<? super SpecialTabFlowCollector> continuation) {
        super(continuation);
        this.collector = ve2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TabRepository@4123.special$$inlined$map$1$2$1");
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("TabRepository@4123.special$$inlined$map$1$2$1");
        return emit;
    }
}
