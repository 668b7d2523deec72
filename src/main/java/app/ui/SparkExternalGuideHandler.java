/*
 * Resolves the bridge call's container id to a SparkContext, gets that context's
 * ExternalGuideHolder, and asks it for a front-end CompositeHandler for an ExternalGuideRequest
 * built from the params' type. It returns TRUE with "success" only when that handler's check
 * succeeds. Every other path returns FALSE with a message naming the step where it stopped.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.feed.model.ad.AdExternalGuideTriggerCondition;

import kotlin.Pair;

public final class SparkExternalGuideHandler implements ExternalGuideHandler {
    @Override
    public Pair handle(final BaseBridgeMethod6 method, final PageAnomalyParams params) {
        final BridgeSdkContext iBridgeSdkContext = method.IBridgeSdkContext;
        String containerId = (iBridgeSdkContext != null) ? iBridgeSdkContext.getContainerID() : null;
        HybridContext hybridContext = ContextLookup.findByContainerId(containerId);
        // A missing SDK context gives a null container id. A failed lookup and a context that is
        // not a SparkContext both end in the final failure.
        if (hybridContext != null && hybridContext instanceof SparkContext) {
            SparkContext sc = (SparkContext) hybridContext;
            if (sc != null) {
                ExternalGuideHolder externalGuideHolder = sc.getComponent(ExternalGuideHolder.class);
                if (externalGuideHolder == null) {
                    return new Pair<>(Boolean.FALSE, "failed to get external guide handler manager");
                }
                final String type = params.getType();
                CompositeHandler guideHandler = externalGuideHolder.findHandler(
                        AdExternalGuideTriggerCondition.Type.FRONT_END, new ExternalGuideRequest(type, sc));
                if (guideHandler == null) {
                    return new Pair<>(Boolean.FALSE, "failed to get external guide handler");
                }
                // check runs every grouped handler and returns true if at least one succeeded.
                if (guideHandler.check()) {
                    return new Pair<>(Boolean.TRUE, "success");
                }
                return new Pair<>(Boolean.FALSE, "failed to handle external guide");
            }
        }
        return new Pair<>(Boolean.FALSE, "failed to get spark context");
    }

    /**
     * Has an empty body and returns nothing.
     */
    @Override
    public void getName() {
    }
        
}
