/*
 * Function used when the lite container is created. It builds a fresh ResourceFlags from
 * MixLayoutUseSparkLiteOptConfig, stores it on the HybridContext it receives, and then forwards
 * that context to an optional callback. It always returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.game.partnership.MixLayoutUseSparkLiteOptConfig;
import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SparkLiteInitializer extends LambdaBase implements Function1 {
    public final Function1<SparkContext, Unit> callback;
    public final MixLayoutUseSparkLiteOptConfig config;
    public SparkLiteInitializer(Function1<? super SparkContext, Unit> function1, MixLayoutUseSparkLiteOptConfig mixLayoutUseSparkLiteOptConfig) {
        super(1);
        this.callback = (Function1<SparkContext, Unit>) function1;
        this.config = mixLayoutUseSparkLiteOptConfig;
    }
    @Override
    public final Object invoke(Object obj) {
        HybridContext hybridContext = (HybridContext) obj;
        ResourceFlags liteLynxConfig = new ResourceFlags();
        // The names differ between the two types: enableCache takes useCachedScreenParameter and
        // enableDiff takes preloadAndDecodeResource; both are read from config on every invoke.
        liteLynxConfig.enableCache = this.config.useCachedScreenParameter;
        liteLynxConfig.enableDiff = this.config.preloadAndDecodeResource;
        // A new ResourceFlags replaces any earlier liteLynxConfig before the callback runs, so the
        // callback sees the flags set just above.
        hybridContext.liteLynxConfig = liteLynxConfig;
        Function1<SparkContext, Unit> function1 = this.callback;
        // A null callback only skips the forwarding; the flags are still applied.
        if (function1 != null) {
            ((Function1) function1).invoke(hybridContext);
        }
        return Unit.INSTANCE;
    }
}
