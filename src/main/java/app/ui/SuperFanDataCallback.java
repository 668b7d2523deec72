/*
 * Receives a non-fan product fetch outcome: fetched data with a pay model, or a bare failure.
 */
package app.ui;

import alrelin.api.fans.GetNonFansUserDataResponse;

public interface SuperFanDataCallback {
    void onSuccess(FansProductFetched<GetNonFansUserDataResponse.Data> fansProductFetched, FansProductPayModel fansProductPayModel);

    void onFailure();
}
