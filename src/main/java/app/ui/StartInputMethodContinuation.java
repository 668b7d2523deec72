/*
 * Continuation for the suspending startInputMethod of TextInputSession. invokeSuspend stores the
 * resumed result, marks the label, and calls startInputMethod again with itself so that call can
 * continue from its saved state.
 */
package app.ui;

@DebugMetadata(c = "androidx.compose.ui.platform.AndroidPlatformTextInputSession", f = "AndroidPlatformTextInputSession.android.kt", l = 71, m = "startInputMethod")
public final class StartInputMethodContinuation
    extends SuspendContinuationImpl
{
    public Object result;
    public int label;
    public final TextInputSession session;

    public StartInputMethodContinuation(TextInputSession paramTextInputSession, Continuation<? super StartInputMethodContinuation> paramContinuation)
    {
        super((Continuation) paramContinuation);
        this.session = paramTextInputSession;
    }

    @Override
    public final Object invokeSuspend(Object paramObject)
    {
        this.result = paramObject;
        // The sign bit marks the call as a resumption.
        this.label |= 0x80000000;
        // The first argument is null on re-entry; the resumed call reads what it needs from this
        // continuation's fields.
        return this.session.startInputMethod(null, this);
    }
}
