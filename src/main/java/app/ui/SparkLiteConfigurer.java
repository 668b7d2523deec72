/*
 * Configures a spark context for a short-touch lite card load and records the load start in the
 * card's performance tracker. It adds the optional code-cache flag and the common and short-touch
 * dynamic params. It fills the tracker params with source type, resource id, URL and start time.
 * It then sets the lite resource config and registers a CardLoadReporter built from this loader
 * and context.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.hybrid.LiveHybridLynxCodeCacheOptimizeSetting;
import com.bytedance.android.livesdk.livesetting.hybrid.LiveTop3HybridContainerDynamicParamsSetting;
import com.bytedance.hybrid.spark.SparkContext;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SparkLiteConfigurer extends LambdaBase implements Function1<SparkContext, Unit> {

    public final SparkCardView loader;

    public final String resourceId;

    public final String resourceUrl;

    public SparkLiteConfigurer(SparkCardView loader, String resourceId, String resourceUrl) {
        super(1);
        this.loader = loader;
        this.resourceId = resourceId;
        this.resourceUrl = resourceUrl;
    }

    @Override
    public Unit invoke(SparkContext sparkContext) {
        SparkContext context = sparkContext;
        // Captured before any configuration, so the recorded start time also covers the setup
        // below.
        long time = System.currentTimeMillis();
        if (LiveHybridLynxCodeCacheOptimizeSetting.INSTANCE.shortTouchEnable()) {
            context.LJJJLL("enable_code_cache", "1");
        }
        Map<String, String> commonParams = LiveTop3HybridContainerDynamicParamsSetting.INSTANCE.getCommonParams();
        if (commonParams != null) {
            // Common params are applied before short-touch params; a null map from either setting
            // adds nothing.
            for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                context.LJJJLL(entry.getKey(), entry.getValue());
            }
        }
        Map<String, String> shortTouchParams = LiveTop3HybridContainerDynamicParamsSetting.INSTANCE.getShortTouchParams();
        if (shortTouchParams != null) {
            for (Map.Entry<String, String> entry2 : shortTouchParams.entrySet()) {
                context.LJJJLL(entry2.getKey(), entry2.getValue());
            }
        }
        // Params come from the loader's tracker. A null resourceId is stored as an empty string,
        // while a null resourceUrl is stored as null.
        BannerParamsBase orCreateParams = this.loader.performanceTracker.getOrCreateParams();
        String resourceId = this.resourceId;
        String resourceUrl = this.resourceUrl;
        orCreateParams.sourceType = "spark_lite";
        orCreateParams.resourceId = resourceId == null ? "" : resourceId;
        orCreateParams.startTime = time;
        orCreateParams.resourceUrl = resourceUrl;
        // Every load configured here marks preloadAndDecodeResource as true.
        orCreateParams.putValue(Boolean.TRUE, "preloadAndDecodeResource");
        // Preload off and diff on, matching the config that SparkContextConfigurer builds.
        ResourceFlags liteLynxConfig = new ResourceFlags();
        liteLynxConfig.preloadEnabled = false;
        liteLynxConfig.diffEnabled = true;
        context.liteLynxConfig = liteLynxConfig;
        context.LJJIJ(new CardLoadReporter(this.loader, context));
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
