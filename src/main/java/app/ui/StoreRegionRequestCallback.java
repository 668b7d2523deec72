/*
 * Completes a pending store region request by filling the shared result holder and resuming the
 * suspended caller with it. Both callbacks first log a compliance_api_status event with the
 * outcome, the endpoint, the status code and the elapsed milliseconds. A parsed response fills in
 * the region, the country and a config-chosen selector URL, and marks success. A failure, an empty
 * body or an unparsable body leaves a disabled entry with an empty country and success set to
 * false.
 */
package app.ui;

import com.ss.android.ugc.aweme.changeregion.model.StoreRegionResponseData;
import com.ss.android.ugc.aweme.changeregion.sdk.model.Country;

import kotlin.Pair;

import org.json.JSONObject;

public final class StoreRegionRequestCallback extends NetworkCallback2 {
    /**
     * Request start time in epoch milliseconds, used only for the duration logged in both
     * callbacks.
     */
    public final long startTime;
    public final CancellableContinuation3<EntranceInfoResult<RegionEntranceInfo>> continuation;
    /**
     * Caller-supplied holder that is filled in place and handed to the continuation.
     */
    public final EntranceInfoResult<RegionEntranceInfo> resultHolder;

    public StoreRegionRequestCallback(long j, CancellableContinuationImpl3 cancellableContinuation, EntranceInfoResult entranceInfoResult) {
        this.startTime = j;
        this.continuation = cancellableContinuation;
        this.resultHolder = entranceInfoResult;
    }

    @Override
    public final void onFailure(ApiResponse2 apiResponse, int i) {
        EventLogger27 eventLogger = AppServices2.getEventLogger();
        Pair[] pairArr = new Pair[4];
        pairArr[0] = new Pair<>("isSuccess", "0");
        pairArr[1] = new Pair<>("service", "/passport/app/store_region/");
        // A null response logs code 0; the duration is now minus startTime, so a start of 1000 and
        // a now of 1250 logs "250".
        pairArr[2] = new Pair<>("code", String.valueOf(apiResponse != null ? apiResponse.statusCode : 0));
        pairArr[3] = new Pair<>("duration", String.valueOf(System.currentTimeMillis() - this.startTime));
        eventLogger.logEvent("compliance_api_status", MapUtilsKt.mapOfPairs(pairArr));
        RegionEntranceInfo regionEntranceInfo = new RegionEntranceInfo(false, new Country("", ""), null, null);
        EntranceInfoResult<RegionEntranceInfo> entranceInfoResult = this.resultHolder;
        // The failure code i becomes the error code, unlike the fallback path in onSuccess, which
        // reports 0.
        entranceInfoResult.setErrorCode(i);
        entranceInfoResult.data = regionEntranceInfo;
        entranceInfoResult.success = Boolean.FALSE;
        this.continuation.resume(null, this.resultHolder);
    }

    @Override
    public final void onSuccess(ApiResponse2 apiResponse) {
        ApiSuccessResponse apiSuccessResponse = (ApiSuccessResponse) apiResponse;
        EventLogger27 eventLogger = AppServices2.getEventLogger();
        Pair[] pairArr = new Pair[4];
        pairArr[0] = new Pair<>("isSuccess", "1");
        pairArr[1] = new Pair<>("service", "/passport/app/store_region/");
        pairArr[2] = new Pair<>("code", String.valueOf(apiSuccessResponse != null ? apiSuccessResponse.statusCode : 0));
        pairArr[3] = new Pair<>("duration", String.valueOf(System.currentTimeMillis() - this.startTime));
        eventLogger.logEvent("compliance_api_status", MapUtilsKt.mapOfPairs(pairArr));
        if (apiSuccessResponse != null) {
            JSONObject responseBody = apiSuccessResponse.responseBody;
            if (responseBody != null) {
                Object parsed;
                try {
                    // Any parsing exception is caught and turned into a failure, so bad JSON leads
                    // to the fallback below instead of throwing.
                    parsed = (StoreRegionResponseData) JsonConverter11.getInstance().fromJson(ViewUtils5.toJsonString(responseBody), StoreRegionResponseData.class);
                    Result2.constructorImpl(parsed);
                } catch (Throwable th) {
                    parsed = new ResultFailure(th);
                    Result2.constructorImpl(parsed);
                }
                StoreRegionResponseData storeRegionResponseData = (StoreRegionResponseData) (Result2.isFailureImpl(parsed) ? null : parsed);
                if (storeRegionResponseData != null) {
                    EntranceInfoResult<RegionEntranceInfo> entranceInfoResult = this.resultHolder;
                    String region = storeRegionResponseData.storeRegion;
                    String countryName = storeRegionResponseData.countryName;
                    // Null region and name fields become empty strings, no other country is set,
                    // and the config flag picks between the hosted selector page and an internal
                    // country list route.
                    RegionEntranceInfo regionEntranceInfo = new RegionEntranceInfo(storeRegionResponseData.enabledRegionOption,
                            new Country(region == null ? "" : region, countryName == null ? "" : countryName), null,
                            ((Boolean) ConfigHolderEleven.lazyValue.getValue()).booleanValue()
                            ? "https://www.region.example/tpp/inapp/pns_product_poseidon/change-region-selector.html?hide_nav_bar=1&show_loading=1&container_color_auto_dark=1&use_spark=1&bdhm_bid=privacy_product_hybrid&should_full_screen=1&_pia_=1&enter_from=signup"
                            : "//consent/country/list/mus");
                    String storeRegion = storeRegionResponseData.storeRegion;
                    // The region is also stored in the extras map under "region", and it is empty
                    // when the response has none.
                    entranceInfoResult.putRegion(storeRegion != null ? storeRegion : "");
                    entranceInfoResult.setErrorCode(0);
                    entranceInfoResult.data = regionEntranceInfo;
                    entranceInfoResult.success = Boolean.TRUE;
                    this.continuation.resume(null, this.resultHolder);
                    // Returning here keeps the fallback path from resuming the continuation a
                    // second time.
                    return;
                }
            }
        }
        // Reached for a null response, a missing body or a failed parse: the caller is still
        // resumed, with error code 0 and success false.
        EntranceInfoResult<RegionEntranceInfo> entranceInfoResult = this.resultHolder;
        RegionEntranceInfo regionEntranceInfo = new RegionEntranceInfo(false, new Country("", ""), null, null);
        entranceInfoResult.setErrorCode(0);
        entranceInfoResult.data = regionEntranceInfo;
        entranceInfoResult.success = Boolean.FALSE;
        this.continuation.resume(null, this.resultHolder);
    }
}
