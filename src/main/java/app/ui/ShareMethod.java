/*
 * Handles the share call by building a MinisShareInfo from title, desc, imageUrl and query,
 * notifying the ShareListener and then completing the bridge call. Non-null params notify the
 * listener with (true, shareInfo) and succeed with the message success. Null params notify it with
 * (false, null) and fail with code 0 and the message params is empty. The listener is optional and
 * held weakly, so a missing or collected listener only skips notification.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import java.lang.ref.WeakReference;

public final class ShareMethod extends ShareMethodBase {
    /**
     * Static and weak: it is shared by every instance and does not keep the listener alive.
     */
    public static WeakReference<ShareListener> listenerRef;

    @Override
    public final void handle(ShareParams shareParams, CompletionBlock<ShareResult> completionBlock, BridgeContext bridgeContext) {
        handleRequest(shareParams, completionBlock);
    }

    public static void handleRequest(ShareParams shareParams, CompletionBlock<ShareResult> completionBlock) {
        if (shareParams != null) {
            MinisShareInfo shareInfo = new MinisShareInfo(shareParams.getTitle(), shareParams.getDesc(), shareParams.getImageUrl(), shareParams.getQuery());
            WeakReference<ShareListener> ref = listenerRef;
            if (ref != null) {
                ShareListener lsn = ref.get();
                if (lsn != null) {
                    // The listener is notified before the completion block fires.
                    lsn.onShareResult(true, shareInfo);
                }
            }
            ShareResult result = (ShareResult) ModelFactory.create(ShareResult.class, null);
            completionBlock.onSuccess(result, "success");
            int logLevel = LogConfig.level;
            Logger.log(Logger.newBuilder().append("handle, success, data:").append(shareInfo));
            return;
        }
        WeakReference<ShareListener> ref = listenerRef;
        if (ref != null) {
            ShareListener lsn = ref.get();
            if (lsn != null) {
                lsn.onShareResult(false, null);
            }
        }
        ShareResult result = (ShareResult) ModelFactory.create(ShareResult.class, null);
        // The failure path completes the call without logging.
        completionBlock.onFailure(0, "params is empty", result);
        int logLevel = LogConfig.level;
    }
}
