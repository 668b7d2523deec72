/*
 * Receives a treasure box fetch outcome: fetched data with a list of pay models, or a bare
 * failure.
 */
package app.ui;

import java.util.List;

import alrelin.api.fans.GetSuperFansTreasureBoxDataResponse;

public interface SuperFanTreasureCallback {
    void onFailure();

    void onSuccess(FansProductFetched<GetSuperFansTreasureBoxDataResponse.Data> fansProductFetched, List<FansProductPayModel> list);
}
