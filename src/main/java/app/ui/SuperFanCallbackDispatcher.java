/*
 * Passes one fetch outcome to every callback waiting in the view model's pending set. It then
 * clears the set and marks fetching as finished.
 */
package app.ui;

import com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanViewModel;

import java.util.HashSet;

import alrelin.api.fans.GetNonFansUserDataResponse;

public final class SuperFanCallbackDispatcher implements SuperFanDataCallback {

    public final SuperFanViewModel viewModel;

    public SuperFanCallbackDispatcher(SuperFanViewModel superFanViewModel) {
        this.viewModel = superFanViewModel;
    }

    @Override // app.ui.SuperFanDataCallback
    public final void onSuccess(FansProductFetched<GetNonFansUserDataResponse.Data> fansProductFetched, FansProductPayModel fansProductPayModel) {
        SuperFanViewModel superFanViewModel = this.viewModel;
        // Holding the view model's lock while notifying, clearing and resetting fetching keeps
        // these steps together for other code synchronized on the view model.
        synchronized (superFanViewModel) {
            for (SuperFanDataCallback callback : (HashSet<SuperFanDataCallback>) (HashSet) superFanViewModel.pendingCallbacks) {
                callback.onSuccess(fansProductFetched, fansProductPayModel);
            }
            ((HashSet) superFanViewModel.pendingCallbacks).clear();
            superFanViewModel.fetching = false;
        }
    }

    @Override // app.ui.SuperFanDataCallback
    public final void onFailure() {
        SuperFanViewModel superFanViewModel = this.viewModel;
        synchronized (superFanViewModel) {
            // Failure mirrors success: each waiter is told once, then the set is emptied.
            for (SuperFanDataCallback callback : superFanViewModel.pendingCallbacks) {
                callback.onFailure();
            }
            ((HashSet) superFanViewModel.pendingCallbacks).clear();
            superFanViewModel.fetching = false;
        }
    }
}
