/*
 * Coroutine body that delivers already loaded checkout product detail data to a callback. create
 * builds a new instance with the same callback and data, bound to the given continuation. invoke
 * runs that instance's invokeSuspend with Unit. invokeSuspend rethrows a failed result, otherwise
 * calls the callback exactly once with the data, and records the call inside a named trace
 * section.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.quickconversion.api.shopify.model.ShopifySkuCheckoutProductDetailData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.chatagent.common.shopify.ShopifySkuCheckoutManager$Companion$getShopifyProductDetail$1$1", f = "ShopifySkuCheckoutManager.kt", l = {}, m = "invokeSuspend")
public final class ShopifyProductDetailContinuation extends SuspendLambda implements Function2 {
    public final Function1<ShopifySkuCheckoutProductDetailData, Unit> $callback;
    public final ShopifySkuCheckoutProductDetailData $productDetailData;
    
    public ShopifyProductDetailContinuation(Function1<? super ShopifySkuCheckoutProductDetailData, Unit> $callback2, ShopifySkuCheckoutProductDetailData productDetailData, Continuation $completion) {
        // Arity 2 means invoke takes two arguments: an unused value and the continuation.
        super(2, $completion);
        this.$callback = (Function1<ShopifySkuCheckoutProductDetailData, Unit>) $callback2;
        this.$productDetailData = productDetailData;
    }
    
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // Only the continuation changes between instances; the callback and data objects are
        // shared.
        return (Continuation<Unit>) (Continuation) new ShopifyProductDetailContinuation(this.$callback, this.$productDetailData, (Continuation)$completion);
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShopifyProductDetailContinuation)create(p1, (Continuation<?>)p2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("ShopifySkuCheckoutManager$Companion@c0e0.getShopifyProductDetail$1$1");

        // Nothing in this body suspends, so it never returns the suspended marker.
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failure result is thrown before the callback and before the trace section is closed.
        ResultKt.throwOnFailure($result);
        this.$callback.invoke(this.$productDetailData);
        Unit result = Unit.INSTANCE;

        TraceSection.end("ShopifySkuCheckoutManager$Companion@c0e0.getShopifyProductDetail$1$1");

        return result;
    }
}
