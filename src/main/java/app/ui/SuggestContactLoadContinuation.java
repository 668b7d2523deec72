/*
 * Holds the coroutine state of SuggestContactLoader.loadInternal across its single suspension:
 * label is the resume point and result the value resumed with. invokeSuspend stores that value and
 * calls loadInternal again with this object, between trace begin and end markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sharepanel.impl.relations.data.core.loader.SuggestContactLoader", f = "SuggestContactLoader.kt", l = {26}, m = "loadInternal")
public final class SuggestContactLoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public final SuggestContactLoader this$0;

    public SuggestContactLoadContinuation(SuggestContactLoader loader, Continuation<? super SuggestContactLoadContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = loader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("SuggestContactLoader@ad51.loadInternal$1");
        this.result = $result;
        // Setting the sign bit flags a resume, so loadInternal reuses this continuation rather
        // than allocating a new one.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.loadInternal(this);
        TraceLogger.end("SuggestContactLoader@ad51.loadInternal$1");
        return outcome;
    }
}
