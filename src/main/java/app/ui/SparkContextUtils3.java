package app.ui;

import android.view.View;
import android.view.ViewParent;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkActivity;
import com.bytedance.lynx.hybrid.webkit.WebKitView;

/**
 * Utilities for {@link SparkContext}
 */
public final class SparkContextUtils3 {

    /**
     * Try to cast host of [SparkContext] to [SparkActivity]
     */
    public static final SparkActivity getSparkActivity(SparkContext sparkContext) {
        // Returns null when there is no host or the host is not a SparkActivity.
        PopupView2 host = sparkContext.getHost();
        return host != null && host instanceof SparkActivity ? (SparkActivity) host : null;
    }

    /**
     * Try to find [SparkView] for [SparkContext] by KitView in [ContainerRegistry2].
     */
    public static final SparkView getSparkView(SparkContext sparkContext) {
        // The SparkView must be the direct parent of the registered kit view; any other parent
        // yields null.
        KitView kitView = ContainerRegistry2.findKitView(sparkContext.containerId);
        ViewParent parent;
        return kitView != null && kitView instanceof View && (parent = ((View)kitView).getParent()) != null && parent instanceof SparkView ? (SparkView)parent : null;
    }

    /**
     * Goes back in the web view if it can, otherwise finishes the host activity.
     */
    public static final void goBackOrFinish(SparkContext sparkContext) {
        KitView kitView = ContainerRegistry2.findKitView(sparkContext.containerId);
        PopupView2 host = null;
        // Web history takes precedence; the activity finishes only when there is no history, and
        // hosts that are not a SparkActivity are left alone.
        if (kitView != null && kitView instanceof WebKitView && ((WebKitView) kitView).canGoBack()) {
            ((WebKitView) kitView).goBack();
        } else if ((host = sparkContext.getHost()) != null && host instanceof SparkActivity) {
            ((SparkActivity) host).finish();
        }
    }
}
