/*
 * Ignores its input and builds spark data from the patch, params and spark context captured at
 * construction.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;

import java.util.Map;

public final class SparkRenderFunction<T, R> implements ResultMapper4 {
    public final DynamicPatch patch;
    public final Map<String, Object> params;
    public final SparkContext sparkContext;

    public SparkRenderFunction(DynamicPatch dynamicPatch, Map<String, ? extends Object> map, SparkContext sparkContext) {
        this.patch = dynamicPatch;
        // The map is stored through an unchecked cast without copying, so later changes to the
        // caller's map are seen by apply.
        this.params = (Map<String, Object>) map;
        this.sparkContext = sparkContext;
    }

    @Override
    public final Object apply(Object obj) {
        return PatchDataBuilder2.buildSparkData(this.patch, this.params, this.sparkContext);
    }
}
