package app.ui;

import kotlin.Unit;

/**
 * Completes immediately with Unit and only records trace begin and end.
 */
@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallRepository$request$3", f = "ShopMallRepository.kt", l = {}, m = "invokeSuspend")
public final class ShopMallRequestLambda extends SuspendLambdaBase implements ThreeArgCallback {
   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("ShopMallRepository@92e8.request$3");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("ShopMallRepository@92e8.request$3");
      return unit;
   }

   // The first two arguments are ignored. Only the third is used, as the continuation of a new
   // instance.
   @Override
   public final Object invoke(Object first, Object second, Object third) {
      SuspendContinuation continuation = (SuspendContinuation) third;
      return (new ShopMallRequestLambda(continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public ShopMallRequestLambda(SuspendContinuation<? super ShopMallRequestLambda> continuation) {
      super(3, (SuspendContinuation) continuation);
   }
}
