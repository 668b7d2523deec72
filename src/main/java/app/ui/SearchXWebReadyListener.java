/*
 * Handles SearchLynxWebViewReadyEvent by dispatching a searchXWebViewOnReady event to the Spark
 * page with scrollHeight fixed at 0.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import org.json.JSONObject;

public final class SearchXWebReadyListener implements TypedEventHandler {
    public final SparkContext context;

    public SearchXWebReadyListener(SparkContext sparkContext) {
        this.context = sparkContext;
    }

    @Override
    public final Class<SearchLynxWebViewReadyEvent> getType() {
        return SearchLynxWebViewReadyEvent.class;
    }

    @Override
    public final void handle(Object event) {
        // The try exists because JSONObject.put declares JSONException, which rethrow passes on
        // unchanged.
        try {
            HybridContext context = this.context;
            JSONObject params = new JSONObject();
            params.put("scrollHeight", 0L);
            context.dispatchEvent(params, "searchXWebViewOnReady");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
