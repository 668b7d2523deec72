/*
 * Bridge handler for setSparkContextSubBid: it gets the KitView service from the bridge SDK
 * context, adds and then removes the requested sub-bids on its HybridContext, and completes with
 * an empty result.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class SetSparkContextSubBidHandler extends SetSparkContextSubBidMethod {

    @Override
    public final void handle(SparkSubBidParams sparkSubBidParams,
                       CompletionBlock<? super SparkSubBidResult> completionBlock,
                       BridgeContext2 bridgeContext) {
        BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;

        if (bridgeSdkContext != null) {
            KitView kitView = bridgeSdkContext.getService(KitView.class);

            if (kitView != null) {
                HybridContext hybridContext = kitView.getHybridContext();

                if (hybridContext != null) {
                    hybridContext.addSubBid(sparkSubBidParams.getSubBidToAdd());
                    hybridContext.removeSubBid(sparkSubBidParams.getSubBidToDelete());
                    SparkSubBidResult subBidResult = ModelFactory.create(SparkSubBidResult.class, null);
                    // Success carries an empty result model and an empty message.
                    completionBlock.onSuccess(subBidResult, "");
                    return;
                }
            }
        }

        // A missing link anywhere in the chain (SDK context, KitView or HybridContext) reaches
        // this single failure call, with code 0 and a fixed message.
        BridgeCallbacks.fail(completionBlock, 0, "Fail to get hybrid context.", null, 4);
    }
}
