/*
 * Handles the showLivePopup bridge call. It finds the Spark context of the calling kit and runs
 * the ActionCallback31 service registered on that context. It reports success with an empty result
 * once the callback has run, and reports failure with code 0 when either the context or the
 * callback is missing.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class ShowLivePopupHandler extends ShowLivePopupMethod {
    @Override
    public final void handle(XBaseParamModel paramModel, CompletionBlock<? super ShowLivePopupResult> completionBlock, BridgeContext2 optionalExecutionContext) {
        KitView kit;
        HybridContext hybridContext = null;
        // IBridgeSdkContext may be null, and then the kit lookup is skipped.
        BridgeSdkContext sdkContext = this.IBridgeSdkContext;
        if (sdkContext != null && (kit = sdkContext.getService(KitView.class)) != null) {
            hybridContext = kit.getHybridContext();
        }
        // A hybrid context that is not a Spark context is treated the same as having no context.
        if (!(hybridContext instanceof SparkContext)) {
            hybridContext = null;
        }
        SparkContext sparkContext = (SparkContext) hybridContext;
        if (sparkContext == null) {
            completionBlock.onFailure(0, "spark context is null or not Spark Context.", (ShowLivePopupResult) ModelFactory.create(ShowLivePopupResult.class, null));
            return;
        }
        ActionCallback31 callback31 = (ActionCallback31) sparkContext.getService(ActionCallback31.class);
        // onSuccess is sent only after execute returns, so if execute throws, no completion is
        // sent.
        if (callback31 != null) {
            callback31.execute();
            completionBlock.onSuccess((ShowLivePopupResult) ModelFactory.create(ShowLivePopupResult.class, null), "");
            return;
        }
        completionBlock.onFailure(0, "callback is null", (ShowLivePopupResult) ModelFactory.create(ShowLivePopupResult.class, null));
    }
}
