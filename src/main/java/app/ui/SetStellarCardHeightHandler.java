/*
 * Reads the required height from the bridge call, logs it, and passes its integer value with the
 * caller's container ID to ItemValueUpdater, then replies with result 1. Any Throwable, such as a
 * missing height or an update failure, becomes a failure callback with code -1 and is also sent to
 * the error reporter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class SetStellarCardHeightHandler extends SetStellarCardHeightBase {
    // Handles pipo.setStellarCardHeight: updates the card height and acknowledges.
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 context) {
        CardHeightParams params = (CardHeightParams) xBaseParamModel;
        CardHeightResult iResult = (CardHeightResult)ModelFactory.create(CardHeightResult.class, null);
        try {
            Number h = params.getCardHeight();
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("JSB, set height: ").append(h));
            String id = "";
            // With no SDK context or a null container ID, the update uses an empty string as the
            // ID.
            BridgeSdkContext container = IBridgeSdkContext;
            if (container != null) {
                id = container.getContainerID();
                if (id == null) {
                    id = "";
                }
            }
            // intValue truncates fractional heights; for example 420.7 becomes 420.
            ItemValueUpdater.updateItemValue(h.intValue(), id);
            iResult.setResult(Integer.valueOf(1));
            // The success reply goes out only after the update returns.
            completionBlock.onSuccess(iResult, "");
        } catch (Throwable ex) {
            String msg = ex.getMessage();
            if (msg == null) msg = "";
            BridgeCallbacks.fail(completionBlock, -1, msg, null, 4);
            ErrorReporter22.report(ex);
        }
    }
}
