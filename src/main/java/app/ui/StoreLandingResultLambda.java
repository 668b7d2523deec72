/*
 * Suspend lambda that writes a landing response into EcPrefs under cacheKey. A response carrying
 * data is stored as its JSON string, while one whose data is null erases the key, so an old entry
 * does not outlive an empty response. invoke builds a fresh instance for the completion and runs
 * the body with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ug.landing.GetLandingShopTabResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.ug.landing.LandMallProtocol$Companion$awaitLandingGet$2", f = "LandMallProtocol.kt", l = {}, m = "invokeSuspend")
public final class StoreLandingResultLambda extends SuspendLambdaBase implements Function2 {
   // Must be non-null: invokeSuspend reads its data field without a check.
   public final GetLandingShopTabResponse response;
   public final String cacheKey;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LandMallProtocol$Companion@47b7.awaitLandingGet$2");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      // For example, a response with data null removes any string previously stored under cacheKey
      // instead of storing JSON for an empty response.
      if (this.response.data == null) {
         EcPrefs.get().erase(this.cacheKey);
      } else {
         EcPrefs.get().storeString(this.cacheKey, JsonMapUtils.toJson(this.response));
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("LandMallProtocol$Companion@47b7.awaitLandingGet$2");
      return unit;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((BaseContinuation) (Object) this.create(scope, (SuspendContinuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   public StoreLandingResultLambda(GetLandingShopTabResponse response, String cacheKey, SuspendContinuation<? super StoreLandingResultLambda> continuation) {
      super(2, (SuspendContinuation) continuation);
      this.response = response;
      this.cacheKey = cacheKey;
   }

   @Override
   public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> continuation) {
      return (SuspendContinuation<Unit>) (SuspendContinuation) (new StoreLandingResultLambda(this.response, this.cacheKey, (SuspendContinuation) continuation));
   }
}
