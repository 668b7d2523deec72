/*
 * Forwards one flat security report from the bridge to the report helper from
 * SparkSecurityServiceCenter. It then completes with an empty result, even when no helper is
 * available.
 */
package app.ui;

import com.bytedance.hybrid.spark.security.api.SparkSecurityServiceCenter;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class SendSecuritySolutionHandler extends SendSecuritySolutionMethod {
    @Override
    public final void handle(XBaseParamModel param, CompletionBlock completionBlock, BridgeContext2 actView2) {
        SendSecuritySolutionParams sendSecuritySolutionParams = (SendSecuritySolutionParams) param;
        // The helper may be null; in that case reporting is skipped but the call still succeeds.
        SparkSecurityReporter reportHelper = SparkSecurityServiceCenter.INSTANCE.getReportHelper();
        if (reportHelper != null) {
            // timeCost is passed as text via toString(), so 250 becomes "250" and 1.5 becomes
            // "1.5". A null timeCost would throw NullPointerException before anything is reported.
            reportHelper.reportNavigation(
                    sendSecuritySolutionParams.getSource(),
                    sendSecuritySolutionParams.getTarget(),
                    sendSecuritySolutionParams.getChannel(),
                    sendSecuritySolutionParams.getService(),
                    sendSecuritySolutionParams.getAPI(),
                    sendSecuritySolutionParams.getTimeCost().toString(),
                    sendSecuritySolutionParams.getExtra(),
                    sendSecuritySolutionParams.getNeedIntercept()
            );
        }

        // The result is built by ModelFactory from the interface, and the success message is
        // empty.
        SendSecuritySolutionResult sendSecuritySolutionResult = (SendSecuritySolutionResult) ModelFactory.create(SendSecuritySolutionResult.class, null);
        completionBlock.onSuccess(sendSecuritySolutionResult, "");
    }
}
