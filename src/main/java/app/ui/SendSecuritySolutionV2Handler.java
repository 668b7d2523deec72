/*
 * Reports each item of a batched security data list to the report helper from
 * SparkSecurityServiceCenter, then completes with an empty result.
 */
package app.ui;

import com.bytedance.hybrid.spark.security.api.SparkSecurityServiceCenter;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class SendSecuritySolutionV2Handler extends SendSecuritySolutionV2Method {
    @Override
    public final void handle(XBaseParamModel param, CompletionBlock completionBlock, BridgeContext2 actView2) {
        SendSecuritySolutionV2Params sendSecuritySolutionV2Params = (SendSecuritySolutionV2Params) param;

        // An empty list sends no reports but still succeeds. An exception from any item stops the
        // loop and skips onSuccess.
        for (SecurityReportItem item : sendSecuritySolutionV2Params.getData()) {
            // The helper is looked up again for every item, so a null helper skips only that item.
            SparkSecurityReporter reportHelper = SparkSecurityServiceCenter.INSTANCE.getReportHelper();
            if (reportHelper != null) {
                // Uses the same argument order as the single-report handler, with timeCost passed
                // through toString().
                reportHelper.reportNavigation(
                        item.getSource(),
                        item.getTarget(),
                        item.getChannel(),
                        item.getService(),
                        item.getAPI(),
                        item.getTimeCost().toString(),
                        item.getExtra(),
                        item.getNeedIntercept()
                );
            }
        }

        SendSecuritySolutionV2Result sendSecuritySolutionV2Result = (SendSecuritySolutionV2Result) ModelFactory.create(SendSecuritySolutionV2Result.class, null);
        completionBlock.onSuccess(sendSecuritySolutionV2Result, "");
    }
}
