/*
 * Bridge handler that casts its params to SendMessageParams and posts the data, as a string,
 * together with the event name as a StringEvent6 on the event bus.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class SendMessageMethod extends SendMessageMethodBase {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        SendMessageParams sendMessageParams = (SendMessageParams) xBaseParamModel;
        EventBus2.post(new StringEvent6(sendMessageParams.getData().toString(), sendMessageParams.getEvent()));
    }
}
