/*
 * Coroutine body that hands an already fetched checkout product detail to a callback. create
 * copies the captured callback and detail into a fresh instance bound to a new continuation.
 * invoke runs that new instance's invokeSuspend with Unit. invokeSuspend rethrows any failure
 * carried in its result, calls the callback once with the detail and wraps the work in a trace
 * section.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.quickconversion.api.shopify.model.ShopifySkuCheckoutJsProductDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.chatagent.common.shopify.ShopifySkuCheckoutManager$Companion$getProductByJsUrl$1$1", f = "ShopifySkuCheckoutManager.kt", l = {}, m = "invokeSuspend")
public final class ShopifyJsProductContinuation extends SuspendLambda implements Function2 {
    public final Function1<ShopifySkuCheckoutJsProductDetail, Unit> $callback;
    public final ShopifySkuCheckoutJsProductDetail $checkoutJsProductDetail;
    
    public ShopifyJsProductContinuation(Function1<? super ShopifySkuCheckoutJsProductDetail, Unit> $callback2, ShopifySkuCheckoutJsProductDetail checkoutJsProductDetail, Continuation $completion) {
        // Arity 2 matches the two arguments of invoke.
        super(2, $completion);
        this.$callback = (Function1<ShopifySkuCheckoutJsProductDetail, Unit>) $callback2;
        this.$checkoutJsProductDetail = checkoutJsProductDetail;
    }
    
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // The value argument is not used, and the new instance shares the same callback and detail
        // objects.
        return (Continuation<Unit>) (Continuation) new ShopifyJsProductContinuation(this.$callback, this.$checkoutJsProductDetail, (Continuation)$completion);
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShopifyJsProductContinuation)create(p1, (Continuation<?>)p2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("ShopifySkuCheckoutManager$Companion@c0e0.getProductByJsUrl$1$1");

        // The body has no suspension point, so it always finishes in a single call.
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failure result is thrown here, before the callback runs and before the trace end call.
        ResultKt.throwOnFailure($result);
        this.$callback.invoke(this.$checkoutJsProductDetail);
        Unit result = Unit.INSTANCE;

        TraceSection.end("ShopifySkuCheckoutManager$Companion@c0e0.getProductByJsUrl$1$1");

        return result;

    }
}
