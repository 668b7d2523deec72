/*
 * Keeps the suspended state of getStreakPanelConvContext on a StreakLynxDataUtils, with one saved
 * local, the resumed result, and a label. invokeSuspend stores the result, marks the label, and
 * re-enters the method with a null argument and this object, inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakLynxDataUtils;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.utils.StreakLynxDataUtils", f = "StreakLynxDataUtils.kt", l = 135, m = "getStreakPanelConvContext")
public final class StreakPanelConvContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final StreakLynxDataUtils this$0;

    public StreakPanelConvContinuation(final StreakLynxDataUtils $receiver, final Continuation<? super StreakPanelConvContinuation> $completion) {
        super((Continuation)$completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        TraceLogger.begin("StreakLynxDataUtils@6836.getStreakPanelConvContext$1");
        this.result = $result;
        // Setting the sign bit of label marks this object as resuming, so the method reuses it
        // rather than making a new one.
        this.label |= Integer.MIN_VALUE;
        final Object obj = this.this$0.getStreakPanelConvContext(null, this);
        TraceLogger.end("StreakLynxDataUtils@6836.getStreakPanelConvContext$1");
        return obj;
    }
}
