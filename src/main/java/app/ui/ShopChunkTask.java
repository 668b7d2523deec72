/*
 * Pairs one shop chunk API call with the ShopChunkState that collects its results; start reports a
 * monitor event whose is_retry is the refresh flag and then enqueues the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.showcase.mix.ShopChunkResponse;

import java.util.Map;

import kotlin.Pair;

public final class ShopChunkTask {
    public final ApiCall<ObservableRequest<ShopChunkResponse>> call;
    public final Map<String, Object> params;
    public final boolean refresh;
    public final ShopChunkState state;

    public ShopChunkTask(ApiCall<ObservableRequest<ShopChunkResponse>> call, Map<String, Object> params, boolean refresh) {
        this.call = call;
        this.params = params;
        this.refresh = refresh;
        this.state = new ShopChunkState(params, refresh);
    }

    public final void start() {
        MixMonitor.report(MapUtilsKt.mapOfPairs(new Pair[]{new Pair<>("tab_id", 10000), new Pair<>("is_retry", Boolean.valueOf(this.refresh))}));
        // ShopChunkLoader calls start only after it has attached a handler to the state.
        this.call.enqueue(new AdCallbackHandler(this, 2));
    }
}
