/*
 * Continuation object for the suspending sendGSMACode call. Each resume stores the incoming result
 * and flags label, then calls sendGSMACode again with itself, wrapped in trace begin and end
 * markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.login.v2.network.GSMAApi;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.account.login.v2.network.GSMAApi", f = "GSMAApi.kt", l = 88, m = "sendGSMACode")
public final class SendCodeContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final GSMAApi api;

    public SendCodeContinuation(GSMAApi gSMAApi, CoroutineContinuation<? super SendCodeContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.api = gSMAApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GSMAApi@7471.sendGSMACode$1");
        this.result = obj;
        // The sign bit on label goes back to sendGSMACode with this continuation, so the method
        // can tell it is being resumed. The other arguments are null and false.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.api.sendGSMACode(null, false, this);
        TraceLogger.end("GSMAApi@7471.sendGSMACode$1");
        return obj2;
    }
}
