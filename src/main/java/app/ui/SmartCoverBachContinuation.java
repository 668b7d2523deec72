/*
 * Resumption state for the suspending executeBach call on SmartCoverExtractor. Its fields hold the
 * frames, best frame, best result, best time, cover info, pending value and start time that
 * executeBach keeps while suspended. invokeSuspend stores the resumed value, flags label and
 * re-enters executeBach with this object.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.edit.cover.SmartCoverExtractor", f = "SmartCoverExtractor.kt", l = {300, 303}, m = "executeBach")
public final class SmartCoverBachContinuation extends SuspendContinuationImpl {

    public Object bachPending;
    public Object bestFrame;
    public Object bestResult;
    public Object bestTime;
    public CoverInfo4 coverInfo;
    public Object frames;
    public Object result;
    public long startTime;
    public int label;
    public final SmartCoverExtractor this$0;

    public SmartCoverBachContinuation(SmartCoverExtractor smartCoverExtractor, Continuation<? super SmartCoverBachContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = smartCoverExtractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SmartCoverExtractor@7b55.executeBach$1");
        this.result = obj;
        // The sign bit of label marks this continuation as resumed, per the Kotlin coroutine
        // convention.
        this.label |= Integer.MIN_VALUE;
        Object executeBach = this.this$0.executeBach(null, null, this);
        TraceLogger.end("SmartCoverExtractor@7b55.executeBach$1");
        return executeBach;
    }
}
