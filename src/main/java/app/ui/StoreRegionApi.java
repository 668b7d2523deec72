/*
 * Declares the store region request as a suspend-style HTTP GET to /passport/app/store_region/.
 */
package app.ui;

import com.ss.android.ugc.aweme.changeregion.sdk.data.network.NewUserEntranceInfoAPIResponse;

public interface StoreRegionApi {
    @HttpGet("/passport/app/store_region/")
    Object fetchStoreRegion(Continuation<? super NewUserEntranceInfoAPIResponse> continuation);
}
