/*
 * Keeps the suspended state of open on a StreakPetPanelOpener, with two saved objects, a saved
 * long, the resumed result and a label. invokeSuspend stores the result, marks the label, and
 * re-enters openPanel with this object, inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.view.panel.StreakPetLynxPanel", f = "StreakPetLynxPanel.kt", l = 116, m = "open")
public final class StreakPetLynxPanelOpenContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object L$1;
    public long J$0;
    public Object result;
    public int label;
    public final StreakPetPanelOpener this$0;

    public StreakPetLynxPanelOpenContinuation(final StreakPetPanelOpener $receiver, final Continuation<? super StreakPetLynxPanelOpenContinuation> $completion) {
        super((Continuation)$completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        TraceLogger.begin("StreakPetLynxPanel@7dcd.open$1");
        this.result = $result;
        // Setting the sign bit of label marks this object as resuming, so openPanel reuses it
        // rather than wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        final Object obj = this.this$0.openPanel(null, this);
        TraceLogger.end("StreakPetLynxPanel@7dcd.open$1");
        return obj;
    }
}
