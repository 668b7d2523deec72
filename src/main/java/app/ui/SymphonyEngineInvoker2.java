/*
 * Kotlin lambda of arity one that reports an API exception to the SymphonyEngine it is invoked
 * with. The time taken, status code, log id, session info, exception key and stats duration are
 * fixed when the lambda is built. invoke returns whatever reportApiException returns.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.SymphonyEngine;

import kotlin.jvm.functions.Function1;

public final class SymphonyEngineInvoker2 extends LambdaBase implements Function1 {
   public final String exceptionLogId;
   public final String sessionBaseInfo;
   public final long apiTimeConsuming;
   public final long apiStatusCode;
   public final String exceptionKey;
   public final String statsDuration;

   @Override
   public final Object invoke(Object engine) {
      SymphonyEngine symphonyEngine = (SymphonyEngine) engine;
      // Values are passed in the constructor's parameter order: the two longs first, then log id,
      // session info, key and duration. This differs from the order the fields are declared in.
      return symphonyEngine.reportApiException(apiTimeConsuming, apiStatusCode, exceptionLogId, sessionBaseInfo, exceptionKey, statsDuration);
   }

   public SymphonyEngineInvoker2(long apiTimeConsuming, long apiStatusCode, String exceptionLogId, String sessionBaseInfo, String exceptionKey, String statsDuration) {
      super(1);
      this.exceptionLogId = exceptionLogId;
      this.sessionBaseInfo = sessionBaseInfo;
      this.apiTimeConsuming = apiTimeConsuming;
      this.apiStatusCode = apiStatusCode;
      this.exceptionKey = exceptionKey;
      this.statsDuration = statsDuration;
   }
}
