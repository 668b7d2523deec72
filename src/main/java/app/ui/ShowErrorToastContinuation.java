/*
 * Suspend lambda behind the error toast of EcLiveBillboardDisplayMethod. invoke creates a fresh
 * copy bound to the same method and runs it with Unit. The body never suspends: it finds the
 * activity behind the bridge context of the method, using null when there is none, and passes it
 * to TextBinder4.bind before returning Unit.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.bridgemethods.EcLiveBillboardDisplayMethod$showErrorToast$1", f = "EcLiveBillboardDisplayMethod.kt", l = {}, m = "invokeSuspend")
public final class ShowErrorToastContinuation extends SuspendLambda implements Function2 {
    public final EcLiveBillboardDisplayMethod method;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance through create, so state from earlier runs is not
        // reused.
        return ((ShowErrorToastContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ShowErrorToastContinuation(EcLiveBillboardDisplayMethod ecLiveBillboardDisplayMethod, Continuation<? super ShowErrorToastContinuation> continuation) {
        // Arity 2 matches the two arguments that invoke receives; create ignores the first one.
        super(2, (Continuation) continuation);
        this.method = ecLiveBillboardDisplayMethod;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowErrorToastContinuation(this.method, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcLiveBillboardDisplayMethod@410c.showErrorToast$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        BridgeSdkContext bridgeSdkContext = this.method.IBridgeSdkContext;
        Context context;
        Activity activity;
        // The toast is shown on the activity behind the bridge context, if any
        if (bridgeSdkContext != null && (context = bridgeSdkContext.getContext()) != null) {
            activity = ContextUtils.findActivity(context);
        } else {
            activity = null;
        }
        TextBinder4.bind(activity);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcLiveBillboardDisplayMethod@410c.showErrorToast$1");
        return unit;
    }
}
