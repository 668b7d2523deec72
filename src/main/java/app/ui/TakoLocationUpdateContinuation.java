/*
 * Holds resume state for the suspending TakoLocationExtKt.updateLocation call. On resume it saves
 * the incoming result, marks label, and calls updateLocation again with a null first argument and
 * itself as continuation, traced by a TraceLogger begin/end pair.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.EntryDoc;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.base.internal.location.TakoLocationExtKt", f = "TakoLocationExt.kt", l = {44}, m = "updateLocation")
public final class TakoLocationUpdateContinuation extends ContinuationImpl {
    public EntryDoc L$0;
    public int label;
    public Object result;

    public TakoLocationUpdateContinuation(Continuation<? super TakoLocationUpdateContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoLocationExtKt@1cf3.updateLocation$1");
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention for flagging a
        // resumed continuation.
        this.label |= Integer.MIN_VALUE;
        Object objUpdateLocation = TakoLocationExtKt.updateLocation(null, this);
        TraceLogger.end("TakoLocationExtKt@1cf3.updateLocation$1");
        return objUpdateLocation;
    }
}
