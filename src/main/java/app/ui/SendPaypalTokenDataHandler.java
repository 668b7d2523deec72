/*
 * Handles sendPaypalTokenData: extracts a nonce and a correlation id from the tokenized data map,
 * hands both to PayPalProcess.onTokenData, then echoes the same map back as the result. Any
 * exception reports nulls to PayPalProcess and fails the completion block instead.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.PayPalProcess;

import org.json.JSONObject;

public final class SendPaypalTokenDataHandler extends SendPaypalTokenDataMethod {
    @Override
    public final void handle(XBaseParamModel model,
                             CompletionBlock completionBlock,
                             BridgeContext bridgeContext) {
        SendPaypalTokenDataParams params = (SendPaypalTokenDataParams) model;
        try {
            Object nonceValue = params.getTokenizedData().get("nonce");
            // A missing or non-string nonce becomes null rather than an error.
            String nonce = nonceValue instanceof String ? (String) nonceValue : null;
            String correlationId = null;
            Object cctoken = params.getTokenizedData().get("deviceCollectionToken");
            if (cctoken instanceof String) {
                // The token must be a JSON object string; a malformed one throws into the catch,
                // and a missing correlation_id key gives an empty string.
                correlationId = new JSONObject((String) cctoken).optString("correlation_id");
            }
            PayPalProcess.onTokenData(nonce, correlationId);
            SendPaypalTokenDataResult result = (SendPaypalTokenDataResult) ModelFactory.createModel(SendPaypalTokenDataResult.class, null);
            result.setTokenizedData(params.getTokenizedData());
            completionBlock.onSuccess(result, "");
        } catch (Exception e) {
            PayPalProcess.onTokenData(null, null);
            BridgeCallbacks.notifyFailure(completionBlock, 0, String.valueOf(e), null, 4);
        }
    }
}
