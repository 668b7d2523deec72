/*
 * Static helpers for a SparkView. They forward a named JSON event to its kit view when one exists,
 * report whether its optimization marks preloading, and reapply its Spark context.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import org.json.JSONObject;

public final class SparkLifecycleUtils {

    public static final void forwardEvent(SparkView sparkView, String str, JSONObject jSONObject) {
        KitView kitView = sparkView.getKitView();
        if (kitView != null) {
            kitView.sendEvent(str, jSONObject);
        }
    }

    public static final boolean isOptimized(SparkView sparkView) {
        return PreloadFlags2.isPreLoad(sparkView.getOptimization()) || PreloadFlags2.isPreloadOnly(sparkView.getOptimization());
    }

    public static final void bindSparkContext(SparkView sparkView) {
        SparkContext sparkContext = sparkView.getSparkContext();
        // Without a context, null is passed for both the context and its schema parameter;
        // otherwise the parameter is read with -1.
        sparkView.applySparkContext(sparkContext, sparkContext != null ? sparkContext.getSchemaParam(-1) : null);
    }
}
