/*
 * Holds the state of a suspended startStrip call on ReplaceMusicToolbarComponent: the component,
 * the resume value, the label and a Job field. When resumed, it records the value, marks the label
 * and calls startStrip again, passing itself.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.toolbar.ReplaceMusicToolbarComponent", f = "ReplaceMusicToolbarComponent.kt", l = {210}, m = "startStrip")
public final class StartStripContinuation extends SuspendContinuationImpl {

    public final ReplaceMusicToolbarComponent component;
    public int label;
    public Object result;
    public Job state;

    public StartStripContinuation(ReplaceMusicToolbarComponent replaceMusicToolbarComponent, Continuation<? super StartStripContinuation> continuation) {
        super((Continuation) continuation);
        this.component = replaceMusicToolbarComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ReplaceMusicToolbarComponent@6d22.startStrip$1");
        // Saved before re-entry so startStrip can read the value this continuation was resumed
        // with.
        this.result = obj;
        // Sign bit marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // On re-entry the first argument is null, and the call's result, a final value or a
        // suspension marker, is returned unchanged.
        Object objStartStrip = this.component.startStrip(null, this);
        TraceLogger.end("ReplaceMusicToolbarComponent@6d22.startStrip$1");
        return objStartStrip;
    }
}
