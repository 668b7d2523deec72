/*
 * Continuation for CommerceTcmPublishModule.showBCSheetOnTagPeople that keeps the resumed result
 * and a state label. On resumption it wraps the call in trace markers and re-enters
 * module.requestPermission with null and itself, returning whatever that call returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.commerce.tools.tcm.CommerceTcmPublishModule;

@CoroutineDebugMetadata(
        c = "com.ss.android.ugc.aweme.commerce.tools.tcm.CommerceTcmPublishModule",
        f = "CommerceTcmPublishModule.kt",
        l = 258,
        m = "showBCSheetOnTagPeople"
)
public final class ShowBcSheetOnTagPeopleContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final CommerceTcmPublishModule module;

    public ShowBcSheetOnTagPeopleContinuation(CommerceTcmPublishModule module,
                                              CoroutineContinuation<? super ShowBcSheetOnTagPeopleContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.module = module;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CommerceTcmPublishModule@a684.showBCSheetOnTagPeople$1");

        this.result = result;
        // Setting the sign bit of label, as in Kotlin suspend state machines, marks this object as
        // a resumed continuation so the callee reuses it rather than starting afresh.
        this.label |= Integer.MIN_VALUE;

        Object ret = this.module.requestPermission(null, this);

        TraceLogger.end("CommerceTcmPublishModule@a684.showBCSheetOnTagPeople$1");
        return ret;
    }
}
