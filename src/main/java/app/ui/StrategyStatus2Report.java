/*
 * Sends the strategy_status2 event with a name and an integer result as its status object and the
 * cost as its value object; SdkMonitorWrapper.reportStrategyStatus posts it to the shared handler.
 */
package app.ui;

import org.json.JSONObject;

public final class StrategyStatus2Report implements Runnable {
    public final String name;
    public final int result;
    public final long cost;

    /**
     * The wrapper passes name first although its own parameters list result, cost, name.
     */
    public StrategyStatus2Report(final String name, final int result, final long cost) {
        super();
        this.name = name;
        this.result = result;
        this.cost = cost;
    }

    @Override
    public final void run() {
        try {
            String name = this.name;
            int result = this.result;
            long cost = this.cost;
            TraceLogger.begin("SdkMonitorWrapper@f316.reportStrategyStatus2$1L");
            JSONObject category = new JSONObject();
            category.put("name", name);
            category.put("result", result);
            JSONObject metric = new JSONObject();
            metric.put("cost", cost);
            // Mask 8 keeps both objects; for example name "gps", result 1, cost 50 reaches the
            // monitor as {name:"gps",result:1} and {cost:50}.
            SdkMonitorWrapper.monitorEvent(
                    SdkMonitorWrapper.instance,
                    "strategy_status2",
                    category,
                    metric,
                    8);
            TraceLogger.end("SdkMonitorWrapper@f316.reportStrategyStatus2$1L");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
