/*
 * Completion callback that sends a cloud storage bridge result back to CloudStorageMethod under a
 * stored callback id. Success and failure both cast the result to StorageResultModel, turn it into
 * JSON with buildCloudStorageJson and send it through the success or error callback. onRawSuccess
 * does nothing.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class StorageCompletionBlock implements CompletionBlock {
    public final Number callbackId;
    public final CloudStorageMethod handler;

    public StorageCompletionBlock(CloudStorageMethod handler, Number callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public final void onFailure(int code, String message, XBaseResultModel result) {
        // A result that is not a StorageResultModel makes this cast throw before any callback is
        // sent.
        StorageResultModel res = (StorageResultModel) result;
        CloudStorageMethod method = this.handler;
        Number id = this.callbackId;
        // The failure code and message are not forwarded; only the JSON built from the result
        // model reaches the error callback.
        method.sendErrorCallback(id,
            CloudStorageMethod.buildCloudStorageJson(res));
    }

    @Override
    public final void onRawSuccess(XBaseResultModel result) {
    }

    @Override
    public final void onSuccess(XBaseResultModel result, String message) {
        // The success message parameter is ignored as well; only the JSON built from the result
        // model is sent.
        StorageResultModel res = (StorageResultModel) result;
        CloudStorageMethod method = this.handler;
        Number id = this.callbackId;
        method.sendSuccessCallback(id, CloudStorageMethod.buildCloudStorageJson(res));
    }
}
