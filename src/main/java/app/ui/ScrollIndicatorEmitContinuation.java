/*
 * Continuation for the suspended emit that updates the unread badge for the scroll-to-bottom
 * indicator. When resumed, it saves the result, flags re-entry in label, and calls
 * updateUnreadBadge on the collector with 0 and itself, between trace markers.
 */
package app.ui;

import Y.ActionBarFlowCollector;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.scrolltobottomindicator.ScrollToBottomIndicator$observeMsgCount$1$1", f = "ScrollToBottomIndicator.kt", l = {157,
        161}, m = "emit")
public final class ScrollIndicatorEmitContinuation extends SuspendContinuationImpl {
    public int I$0;
    public Object L$0;
    public int label;
    public final ActionBarFlowCollector this$0;

    public ScrollIndicatorEmitContinuation(ActionBarFlowCollector actionBarFlowCollector, SuspendContinuation continuation) {
        super(continuation);
        this.this$0 = actionBarFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ScrollToBottomIndicator@f37b.observeMsgCount$1$1$emit$1");
        this.L$0 = obj;
        // The sign bit tells updateUnreadBadge that this is a resume, so it continues from the
        // state kept in label and the other fields.
        this.label |= Integer.MIN_VALUE;
        ActionBarFlowCollector actionBarFlowCollector = this.this$0;
        Object updateUnreadBadge = actionBarFlowCollector.updateUnreadBadge(0, this);
        TraceLogger.end("ScrollToBottomIndicator@f37b.observeMsgCount$1$1$emit$1");
        return updateUnreadBadge;
    }
}
