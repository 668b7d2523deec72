/*
 * Finds the container registered under the context's container id and returns it only when it is a
 * WebKitView. A missing container, or any other kit view type, yields null.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.lynx.hybrid.webkit.WebKitView;

public final class SparkWebViewHelper {

    public static final WebKitView getWebKitView(SparkContext sparkContext) {
        HybridContainerRegistry registry = HybridContainerRegistry.INSTANCE;
        String containerId = sparkContext.containerId;
        registry.getClass();
        KitView kitView = HybridContainerRegistry.getContainer(containerId);
        if (kitView != null && kitView instanceof WebKitView) {
            WebKitView webKitView = (WebKitView) kitView;
            return webKitView;
        } else {
            return null;
        }
    }
}
