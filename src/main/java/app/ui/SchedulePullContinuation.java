/*
 * Carries the resume state of GetMsgByUserBuffer.schedulePull, which takes only a continuation.
 * invokeSuspend stores the resumed value and re-enters schedulePull with this object inside a
 * named trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
  c = "com.bytedance.im.core.internal.link.usecase.getmsgbyuser.requestbuffer.GetMsgByUserRequestBuffer",
  f = "GetMsgByUserRequestBuffer.kt",
  l = {155, 156},
  m = "schedulePull"
)
public final class SchedulePullContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetMsgByUserBuffer buffer;

    public SchedulePullContinuation(GetMsgByUserBuffer c, Continuation<? super SchedulePullContinuation> ks) {
        super((Continuation) ks);
        this.buffer = c;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("GetMsgByUserRequestBuffer@508f.schedulePull$1");
        this.result = result;
        // Setting the top bit of label lets schedulePull recognize a resume instead of a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.buffer.schedulePull(this);
        TraceLogger.end("GetMsgByUserRequestBuffer@508f.schedulePull$1");
        return outcome;
    }
}
