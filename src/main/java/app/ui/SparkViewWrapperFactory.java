/*
 * Builds a MixSparkView around one hybrid container chosen by the enableSparkLite setting. It
 * reads the config, logs the choice both globally and against the card, then asks
 * IHybridContainerService to createContainer in lite mode or openContainer otherwise. The caller's
 * callback is wrapped on both paths: SparkLiteInitializer applies config flags before forwarding,
 * and SparkCallbackInvoker forwards unchanged.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.browser.IHybridContainerService;
import com.bytedance.android.livesdk.livesetting.game.partnership.GameLivePartnershipMixLayoutUseSparkLiteOpt;
import com.bytedance.android.livesdk.livesetting.game.partnership.MixLayoutUseSparkLiteOptConfig;

import kotlin.jvm.functions.Function1;

public final class SparkViewWrapperFactory {
    public static MixSparkView create(Context context, MixPageCard mixPageCard, String schema, LifecycleOwner owner, boolean flag, Function1 callback) {
        // The config is read once per call, so the mode choice and the flags given to
        // SparkLiteInitializer come from the same snapshot.
        MixLayoutUseSparkLiteOptConfig config = GameLivePartnershipMixLayoutUseSparkLiteOpt.INSTANCE.config();
        boolean useSparkLite = config.enableSparkLite;
        Logger20.info("SparkViewWrapper", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("SparkViewWrapper.create useSparkLite:").append(useSparkLite)));
        TabLogKt.logCard(mixPageCard, "SparkViewWrapper", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("SparkViewWrapper.create useSparkLite:").append(useSparkLite)));
        // The same useSparkLite value goes to the wrapper, which lets later code such as the retry
        // task branch on usingLynxCard to find the container that is set.
        MixSparkView sparkViewWrapper = new MixSparkView(useSparkLite);
        if (useSparkLite) {
            IHybridContainerService iHybridContainerService = ServiceLocator26.get(IHybridContainerService.class);
            // Only lynxView is assigned from the service here, and sparkView is cleared, so the
            // wrapper holds at most one container.
            sparkViewWrapper.lynxView = iHybridContainerService.createContainer(context, schema, owner, flag, new SparkLiteInitializer(callback, config));
            sparkViewWrapper.sparkView = null;
        } else {
            IHybridContainerService iHybridContainerService2 = ServiceLocator26.get(IHybridContainerService.class);
            // In full mode only sparkView is assigned, and lynxView is cleared for the same
            // at-most-one rule.
            sparkViewWrapper.sparkView = iHybridContainerService2.openContainer(context, schema, owner, flag, new SparkCallbackInvoker(callback));
            sparkViewWrapper.lynxView = null;
        }
        return sparkViewWrapper;
    }
}
