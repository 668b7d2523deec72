/*
 * Keeps the suspended state of getStreakPetClientDataForPetLynxPanelAndWidget on a
 * StreakLynxDataUtils. The L$ fields hold saved locals, Z$0 holds a saved flag, result holds the
 * value resumed with, and label holds the resume point. invokeSuspend re-enters
 * buildStreakLynxDataWithIntegers, which is not the method named in the annotation, passing
 * placeholder arguments and this object. The trace labels still use the annotated name.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;
import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakLynxDataUtils;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.utils.StreakLynxDataUtils", f = "StreakLynxDataUtils.kt", l = 189, m = "getStreakPetClientDataForPetLynxPanelAndWidget")
public final class StreakLynxDataUtilsContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public StreakData L$1;
    public StreakPetData L$2;
    public ChatSourceType L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object L$9;
    public Object L$10;
    public Object L$11;
    public Object L$12;
    public Object L$13;
    public Object L$14;
    public boolean Z$0;
    public Object result;
    public int label;
    public final StreakLynxDataUtils this$0;

    public StreakLynxDataUtilsContinuation(final StreakLynxDataUtils $receiver, final Continuation<? super StreakLynxDataUtilsContinuation> $completion) {
        super((Continuation)$completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        TraceLogger.begin("StreakLynxDataUtils@6836.getStreakPetClientDataForPetLynxPanelAndWidget$1");
        this.result = $result;
        // Setting the sign bit of label marks this object as resuming, so the re-entered call
        // reuses it instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        final Object obj = this.this$0.buildStreakLynxDataWithIntegers(null, null, null, null, null, null, null, null, false, null, null, null, this);
        TraceLogger.end("StreakLynxDataUtils@6836.getStreakPetClientDataForPetLynxPanelAndWidget$1");
        return obj;
    }
}
