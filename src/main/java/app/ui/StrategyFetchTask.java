/*
 * Fetch callback that runs one strategy request. When the environment is not ready, it sends a
 * PITAYA_NOT_INIT failure to the listener. Otherwise it merges the config's parameters into a
 * JSONObject and asks the given fetcher to run the strategy named by the config. A
 * StrategyErrorHandler built from the same listener and config is passed to that fetch call.
 */
package app.ui;

public final class StrategyFetchTask implements app.ui.FetchCallback {

    /**
     * Receives the not-ready failure directly and is also handed to the StrategyErrorHandler
     * passed to the fetcher.
     */
    public final app.ui.StrategyCallbackListener callback;
    public final com.bytedance.android.livestrategy.config.FinalStrategyConfig config;
    public final com.bytedance.android.livestrategy.LiveStrategyCenterService service;

    public StrategyFetchTask(com.bytedance.android.livestrategy.LiveStrategyCenterService liveStrategyCenterService, app.ui.StrategyCallbackListener strategyCallbackListener, com.bytedance.android.livestrategy.config.FinalStrategyConfig finalStrategyConfig) {
        this.callback = strategyCallbackListener;
        this.config = finalStrategyConfig;
        this.service = liveStrategyCenterService;
    }

    @Override
    public final void onNotReady() {
        // On this path the fetcher is never called; the listener receives only the error code and
        // the message.
        this.callback.onError(new app.ui.FailResult(app.ui.StrategyErrorCode.PITAYA_NOT_INIT.getCode(), "pitaya env not ready"));
    }

    @Override
    public final void execute(app.ui.StrategyFetcher strategyFetcher) {
        try {
            java.lang.String strategyName = this.config.getStrategyName();
            com.bytedance.android.livestrategy.LiveStrategyCenterService liveStrategyCenterService = this.service;
            com.bytedance.android.livestrategy.config.FinalStrategyConfig finalStrategyConfig = this.config;
            liveStrategyCenterService.getClass();
            // The parameters come from the static merge of the config alone, as a map of String
            // keys to String values.
            java.util.Map<java.lang.String, java.lang.String> mergeStrategyParams = com.bytedance.android.livestrategy.LiveStrategyCenterService.mergeStrategyParams(finalStrategyConfig);
            org.json.JSONObject jSONObject = new org.json.JSONObject();
            for (java.util.Map.Entry<java.lang.String, java.lang.String> next : mergeStrategyParams.entrySet()) {
                // Each merged pair becomes a JSON string property. put declares the checked
                // JSONException, which is why the body sits inside the try.
                jSONObject.put(next.getKey(), next.getValue());
            }
            // The handler is built fresh for each execute call from the same listener and config
            // as this task.
            app.ui.StrategyErrorHandler errorHandler = new app.ui.StrategyErrorHandler(this.callback, this.config);
            this.config.getPendingTimeout();
            this.config.getAsync();
            strategyFetcher.fetch(strategyName, jSONObject, errorHandler);
        } catch (java.lang.Throwable throwable) {
            // Any failure while building or sending the request leaves execute as it was thrown;
            // it is not turned into a FailResult for the listener.
            throw sneakyThrow(throwable);
        }
    }

    /** Rethrows any throwable, checked ones such as JSONException included, without wrapping it. */
    private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}
