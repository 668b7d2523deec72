/*
 * Keeps the suspended state of open on a StreakLynxPanelOpener. The L$ and J$0 fields hold saved
 * locals, result holds the value resumed with, and label holds the resume point. invokeSuspend
 * stores the result, marks the label, and re-enters openPanel with this object, inside a trace
 * section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.view.panel.StreakLynxPanel", f = "StreakLynxPanel.kt", l = 177, m = "open")
public final class StreakLynxPanelOpenContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object L$1;
    public PanelOpenContext L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public long J$0;
    public Object result;
    public int label;
    public final StreakLynxPanelOpener this$0;

    public StreakLynxPanelOpenContinuation(final StreakLynxPanelOpener $receiver, final Continuation<? super StreakLynxPanelOpenContinuation> $completion) {
        super((Continuation)$completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        TraceLogger.begin("StreakLynxPanel@9c56.open$1");
        this.result = $result;
        // Setting the sign bit of label marks this object as resuming, so openPanel reuses it
        // instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        final Object obj = this.this$0.openPanel(null, this);
        TraceLogger.end("StreakLynxPanel@9c56.open$1");
        return obj;
    }
}
