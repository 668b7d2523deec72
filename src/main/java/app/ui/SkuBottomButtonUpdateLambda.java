/*
 * Suspend lambda body that reports "sku_bottom_button_empty_error" through SkuMonitor and attaches
 * the SKU panel's enter params as JSON. create builds a fresh copy bound to the same listener, and
 * invoke runs that copy at once through invokeSuspend. The body has no suspension point, so it
 * finishes in one call and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.SkuPanelBaseAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.ecommerce.tts.sku.us.ISkuBottomCommon$updateButtonUI$1", f = "ISkuBottomCommon.kt", l = {}, m = "invokeSuspend")
public final class SkuBottomButtonUpdateLambda extends SuspendLambdaBase implements Function2 {
    // The body casts this to SkuPanelBaseAssem; any other type fails inside the try, and that
    // failure is caught there.
    public final SkuPanelListener skuBottom;

    public SkuBottomButtonUpdateLambda(SkuPanelListener skuPanelListener, CoroutineContinuation<? super SkuBottomButtonUpdateLambda> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.skuBottom = skuPanelListener;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SkuBottomButtonUpdateLambda(this.skuBottom, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ContinuationBase) (Object) create(coroutineScope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ISkuBottomCommon@2a5f.updateButtonUI$1");
        SuspendMarkers.getSuspended();
        // A failed resumption result is rethrown here, before any reporting happens.
        ResultUtils.throwOnFailure(obj);
        SkuPanelListener skuPanelListener = this.skuBottom;
        // Reports the empty bottom button together with the serialized enter params.
        try {
            SkuPanelStarter.SkuEnterParams enterParams = ((SkuPanelBaseAssem) skuPanelListener).getViewModel().enterParams;
            String message;
            // A null enter param, or a null JSON result, falls back to a fixed message.
            if (enterParams == null || (message = JsonHelper.toJson(enterParams)) == null) {
                message = "enter_param is null";
            }
            SkuMonitor.reportError("sku_bottom_button_empty_error", message);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ISkuBottomCommon@2a5f.updateButtonUI$1");
        return unit;
    }
}
