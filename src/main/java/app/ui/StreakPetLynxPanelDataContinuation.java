/*
 * Keeps the suspended state of getData on a StreakPetPanelOpener, with four saved locals, the
 * resumed result and a label. invokeSuspend stores the result, marks the label, and re-enters
 * getData with a placeholder false and this object, inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.view.panel.StreakPetLynxPanel", f = "StreakPetLynxPanel.kt", l = 75, m = "getData")
public final class StreakPetLynxPanelDataContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object result;
    public int label;
    public final StreakPetPanelOpener this$0;

    public StreakPetLynxPanelDataContinuation(final StreakPetPanelOpener $receiver, final Continuation<? super StreakPetLynxPanelDataContinuation> $completion) {
        super((Continuation)$completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        TraceLogger.begin("StreakPetLynxPanel@7dcd.getData$1");
        this.result = $result;
        // Setting the sign bit of label marks this object as resuming, so getData reuses it rather
        // than creating a new one.
        this.label |= Integer.MIN_VALUE;
        final Object obj = this.this$0.getData(false, this);
        TraceLogger.end("StreakPetLynxPanel@7dcd.getData$1");
        return obj;
    }
}
