/*
 * Resumption frame for IapPaymentManager.iapSubscriptionPrecheck; invokeSuspend keeps the
 * delivered value in result, flags label and re-enters the precheck with a null argument and this
 * frame, returning its result inside a named trace section.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

/**
 * Continuation of IAPImpl.iapSubscriptionPrecheck.
 */
@_0myo(c = "com.bytedance.iap.core.IAPImpl", f = "IAPImpl.kt", l = {76}, m = "iapSubscriptionPrecheck")
public final class SubscriptionPrecheckContinuation extends _03Yr {
    public Object result;
    public final IapPaymentManager iapPaymentManager;

    public int label;

    public SubscriptionPrecheckContinuation(IapPaymentManager iapPaymentManager, _03KS<? super SubscriptionPrecheckContinuation> continuation) {
        super((_03KS) continuation);
        this.iapPaymentManager = iapPaymentManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IAPImpl@b899.iapSubscriptionPrecheck$1");
        this.result = obj;
        // The sign bit marks this call as a resume; the lower bits keep where the precheck
        // stopped.
        this.label |= Integer.MIN_VALUE;
        Object iapSubscriptionPrecheck = this.iapPaymentManager.iapSubscriptionPrecheck(null, this);
        TraceLogger.end("IAPImpl@b899.iapSubscriptionPrecheck$1");
        return iapSubscriptionPrecheck;
    }

}
