package app.ui;

import android.view.ViewGroup;

import com.bytedance.hybrid.spark.SparkContext;

/**
 * Factory for creating Spark contexts.
 *
 * This class provides a method for creating SparkContext instances
 * with fixed resource settings, optionally bound to a container view.
 */
public final class SparkContextFactory {

    public static SparkContext createSparkContext(String containerId, ViewGroup container) {
        ResourceFlags resourceSettings = new ResourceFlags();
        // All four features are switched off here. Fallback and lazy would otherwise default to
        // true in ResourceFlags.
        resourceSettings.enableDiff = false;
        resourceSettings.enableFallback = false;
        resourceSettings.enableLazy = false;
        resourceSettings.enableMemory = false;
        SparkContext context = SparkInitializer.INSTANCE.createContext(containerId, resourceSettings);
        // With a null container, the context is returned without a view provider.
        if (container != null) {
            context.LJIL(ContainerViewToken.class, new ViewContainerProvider(container));
        }
        return context;
    }

}
