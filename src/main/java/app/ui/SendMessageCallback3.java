/*
 * Turns the outcome of a send into a SendMessageResult and completes the bridge callback block
 * with it. Each success or failure call builds a fresh result model named modelName, converts the
 * message through method.toSentMessage and calls BridgeCallbacks.completeWith. onProgress does
 * nothing, so in this class only success and failure complete the block.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class SendMessageCallback3 implements SendMessageListener {
    public final CompletionBlock<SendMessageResult> block;
    public final String modelName;
    public final SendMessageMethod2 method;

    public SendMessageCallback3(CompletionBlock<SendMessageResult> block,
                        String modelName,
                        SendMessageMethod2 method) {
        this.block = block;
        this.modelName = modelName;
        this.method = method;
    }

    @Override
    public final void onSuccess(ChatMessage4 message) {
        SendMessageResult result = (SendMessageResult) XModelFactory.createResultModel(
                this.modelName, ReflectionFactoryHolder.createKClass(SendMessageResult.class));
        result.setMsg(this.method.toSentMessage(message));
        BridgeCallbacks.completeWith(this.block, result);
    }

    @Override
    public final void onFailure(ChatMessage4 message, ApiError2 error) {
        SendMessageResult result = (SendMessageResult) XModelFactory.createResultModel(
                this.modelName, ReflectionFactoryHolder.createKClass(SendMessageResult.class));
        result.setMsg(this.method.toSentMessage(message));
        // Each error field falls back to null when error is null, so a failure without an
        // ApiError2 still returns msg.
        result.setLogId(error != null ? error.getLogId() : null);
        // The status, check and code values are turned into strings with String.valueOf.
        result.setStatusCode(error != null ? String.valueOf(error.getStatus()) : null);
        result.setCheckCode(error != null ? String.valueOf(error.getCheck()) : null);
        result.setCheckMsg(error != null ? error.getCheckMsg() : null);
        result.setErrorMsg(error != null ? error.getStatusMsg() : null);
        result.setErrorCode(error != null ? String.valueOf(error.getCode()) : null);
        BridgeCallbacks.completeWith(this.block, result);
    }

    @Override
    public final void onProgress(ChatMessage4 message) {
    }
}
