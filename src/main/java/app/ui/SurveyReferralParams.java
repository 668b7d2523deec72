/*
 * Holds a region and a callback fixed to DefaultEventCallback.INSTANCE. Each toParams call builds
 * a new ParamsBuilder with enter_from TTN_referral and the region.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurveyReferralParams {
   public final Function2<String, Map<String, String>, Unit> callback;
   public final String region;

   public final ParamsBuilder toParams() {
      ParamsBuilder builder = new ParamsBuilder();
      builder.putSanitized("enter_from", "TTN_referral");
      builder.putSanitized("region", this.region);
      return builder;
   }

   public SurveyReferralParams(String region) {
      DefaultEventCallback defaultCallback = DefaultEventCallback.INSTANCE;
      this.region = region;
      this.callback = defaultCallback;
   }
}
