/*
 * Same resume pattern as the other policy continuation but re-entering
 * PdpPolicyHandlerB.setPolicies: invokeSuspend keeps the resume value in result, ORs
 * Integer.MIN_VALUE into label, and calls setPolicies with null arguments and this continuation,
 * returning its result.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shoppolicies.PdpPolicyHolderKt", f = "PdpPolicyHolder.kt", l = {66}, m = "setPolicies")
public final class SeaPdpPolicyContinuation extends SuspendContinuationImpl {
    public Object holder;
    public int label;
    public Object policies;
    public Object result;

    public SeaPdpPolicyContinuation(Continuation<? super SeaPdpPolicyContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PdpPolicyHolderKt@627f.setPolicies$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object policies = PdpPolicyHandlerB.setPolicies(null, null, this);
        TraceLogger.end("PdpPolicyHolderKt@627f.setPolicies$1");
        return policies;
    }
}
