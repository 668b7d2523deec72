/*
 * Sends favourite changes to the Spark page as a changeCollectStatus event with the item id, the
 * state as 1 or 0, and type 2.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import org.json.JSONObject;

public final class SparkCollectStatusBridge implements FavoriteStateListener {
    public final SparkContext context;

    public SparkCollectStatusBridge(SparkContext sparkContext) {
        this.context = sparkContext;
    }

    @Override
    public final void sendCollectStatus(String id, boolean favored, FavoriteAction action) {
        // The try covers JSONException from JSONObject.put, which is rethrown unchanged.
        try {
            // Other actions are dropped; for example, favouring item x sends itemID x, action 1
            // and type 2.
            if (action == FavoriteAction.MUTATION) {
                HybridContext context = this.context;
                JSONObject params = new JSONObject();
                params.put("itemID", id);
                params.put("action", favored ? 1 : 0);
                params.put("type", 2);
                context.dispatchEvent(params, "changeCollectStatus");
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void sendCollectStatusValue(String id, Object value, FavoriteAction action) {
        // A null value throws NullPointerException on unboxing, and a non-Boolean value throws
        // ClassCastException.
        sendCollectStatus(id, (Boolean) value, action);
    }

    // Rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
