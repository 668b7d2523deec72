/*
 * Callback for one super fan product request, holding the view model, the data callback and the
 * request time. onData stores the non-fan user data on the model. onSuccess, and the fallback in
 * onIapError, hand a response to SuperFanViewModel.handleResponse with the same callback and
 * request time. onError and onIapError record the error in SuperFanTracker's static fields and
 * clear the model's cached response and package. onPrecheck only reports a precheck failure event
 * and changes no state.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;
import com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alrelin.api.fans.GetNonFansUserDataResponse;

public final class SuperFanPrecheckCallback implements SuperFanCallback {
   public final SuperFanViewModel model;
   public final SuperFanDataCallback dataCallback;
   public final long requestTime;

   public SuperFanPrecheckCallback(SuperFanViewModel model, SuperFanDataCallback dataCallback, long requestTime) {
      this.model = model;
      this.dataCallback = dataCallback;
      this.requestTime = requestTime;
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onPrecheck(IapSubPreCheckResult result) {
      IapError iapError;
      if (result != null) {
         iapError = result.iapError;
      } else {
         iapError = null;
      }

      String countryCode = "";
      // With both present, the report carries the error code and message, the contract state and
      // the allowed package values; for example, packages valued 1 and 2 give allow_path "[1, 2]".
      if (result != null && iapError != null) {
         PerfBuilder builder = PerfBuilderFactory.create("livesdk_superfan_precheck_fail");
         // Permission is 1 when the model's non-fan data allows a super fan purchase, and 0
         // otherwise.
         builder.addParam(SuperFanPermissionChecker.canPurchaseSuperFan(this.model.nonFansData) ? 1 : 0, "permission");
         builder.addParam(iapError.code.getValue(), "error_code");
         builder.addParam(iapError.message, "error_message");
         builder.addParam(result.subState.getValue(), "contract_state");
         List<PackageItem> allowedPackages = result.allowedPackages;
         ArrayList allowPath = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(allowedPackages, 10));
         for (PackageItem item : allowedPackages) {
            allowPath.add(Integer.valueOf(item.getValue()));
         }

         builder.params.put("allow_path", allowPath.toString());
         ISubscribeService service = ServiceLocator26.getService(ISubscribeService.class);
         // The country code stays empty unless both the subscription service and its IAP service
         // are present.
         if (service != null && service.getIapService() != null) {
            countryCode = BillingRegion.getCountryCode();
         }

         Map<String, String> params = builder.params;
         params.put("iap_country_code", countryCode);
         builder.reportSubscription(EventTypeV2.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG);
         return;
      }

      // Reached when the result or its error is null; it is reported with error code -1 and a
      // fixed message.
      PerfBuilder builder = PerfBuilderFactory.create("livesdk_superfan_precheck_fail");
      builder.addParam(SuperFanPermissionChecker.canPurchaseSuperFan(this.model.nonFansData) ? 1 : 0, "permission");
      builder.addParam(-1, "error_code");
      Map<String, String> params = builder.params;
      params.put("error_message", "preCheckResult is null");
      ISubscribeService service = ServiceLocator26.getService(ISubscribeService.class);
      if (service != null && service.getIapService() != null) {
         countryCode = BillingRegion.getCountryCode();
      }

      Map<String, String> countryParams = builder.params;
      countryParams.put("iap_country_code", countryCode);
      builder.reportSubscription(EventTypeV2.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG);
   }

   @Override
   public final void onError(Integer errorCode, String errorMessage) {
      // A null code is stored as 0.
      SuperFanTracker.errorCode = errorCode != null ? errorCode.intValue() : 0;
      SuperFanTracker.errorMessage = errorMessage;
      SuperFanViewModel model = this.model;
      model.cachedResponse = null;
      model.cachedPackage = null;
      // Unlike onIapError, this also drops the non-fan data, so no fallback response is possible.
      model.nonFansData = null;
      this.dataCallback.onFailure();
   }

   @Override
   public final void onIapError(IapError error) {
      IapErrorCode code;
      int value;
      if (error != null && (code = error.code) != null) {
         value = code.getValue();
      } else {
         value = 0;
      }

      SuperFanTracker.errorCode = value;
      String message;
      // A missing error or message is stored as an empty string.
      if (error == null || (message = error.message) == null) {
         message = "";
      }

      SuperFanTracker.errorMessage = message;
      SuperFanViewModel model = this.model;
      model.cachedResponse = null;
      model.cachedPackage = null;
      GetNonFansUserDataResponse.Data data = model.nonFansData;
      // Fall back to the cached non-fan data when the IAP lookup failed
      if (data != null) {
         // Builds a response from the non-fan data alone, with the other two fields null, and
         // passes false where onSuccess passes true.
         SuperFanViewModel.handleResponse(model, this.dataCallback, this.requestTime, new FansProductFetched<>(data, null, null), false);
         return;
      }

      this.dataCallback.onFailure();
   }

   @Override
   public final void onSuccess(FansProductFetched response) {
      SuperFanViewModel.handleResponse(this.model, this.dataCallback, this.requestTime, response, true);
   }

   /**
    * Stores the data used by the permission check in onPrecheck and by the fallback in onIapError,
    * so it only has an effect if it is called before them.
    */
   @Override
   public final void onData(Object data) {
      GetNonFansUserDataResponse.Data nonFansData = (GetNonFansUserDataResponse.Data) data;
      this.model.nonFansData = nonFansData;
   }
}
