/*
 * Keeps the suspended state of getClientDataOnLynxPanel on a StreakLynxDataUtils. The L$ fields
 * hold saved locals, Z$0 holds a saved flag, result holds the value resumed with, and label holds
 * the resume point. On resume, invokeSuspend stores the result, marks the label, and calls the
 * method again with null arguments and this object, inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;
import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakLynxDataUtils;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.utils.StreakLynxDataUtils", f = "StreakLynxDataUtils.kt", l = 223, m = "getClientDataOnLynxPanel")
public final class StreakLynxClientDataContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public StreakData L$1;
    public StreakPetData L$2;
    public Object L$3;
    public ChatSourceType L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object L$9;
    public Object L$10;
    public Object L$11;
    public Object L$12;
    public Object L$13;
    public boolean Z$0;
    public Object result;
    public int label;
    public final StreakLynxDataUtils this$0;

    public StreakLynxClientDataContinuation(final StreakLynxDataUtils $receiver, final Continuation<? super StreakLynxClientDataContinuation> $completion) {
        super((Continuation)$completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        TraceLogger.begin("StreakLynxDataUtils@6836.getClientDataOnLynxPanel$1");
        this.result = $result;
        // Setting the sign bit of label marks this object as resuming, so the re-entered method
        // reuses it instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments are placeholders. The call resumes from the state kept in
        // this object.
        final Object obj = this.this$0.getClientDataOnLynxPanel(null, null, null, null, null, null, null, null, false, null, this);
        TraceLogger.end("StreakLynxDataUtils@6836.getClientDataOnLynxPanel$1");
        return obj;
    }
}
