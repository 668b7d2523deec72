/*
 * Spark context plugin that registers a SparkLifecycleHook, built with argument 5, on each
 * SparkContext it is given. It also keeps a shared static list of ListProvider.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import java.util.ArrayList;
import java.util.List;

public final class SparkContextRegistrar extends SparkContextPlugin {
    public static final List<ListProvider> PROVIDERS = new ArrayList<>();

    @Override
    public final void registerPlugins(SparkContext sparkContext) {
        sparkContext.LJJJJLL(new SparkLifecycleHook(5));
    }
}
