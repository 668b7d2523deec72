/*
 * Connects a show call's completion block to RewardedVideoAdShowHandler. Each outcome is cast to
 * ShowAdResult, turned into JSON by buildResultJson, and sent under the stored callbackId, success
 * through sendSuccessCallback and failure through sendErrorCallback. onRawSuccess does nothing.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class ShowAdCompletionBlock implements CompletionBlock {
    public final RewardedVideoAdShowHandler handler;
    public final Number callbackId;

    public ShowAdCompletionBlock(RewardedVideoAdShowHandler rewardedVideoAdShowHandler, Number number) {
        this.handler = rewardedVideoAdShowHandler;
        this.callbackId = number;
    }

    @Override // com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
    public final void onRawSuccess(XBaseResultModel subErrorCode) {
    }

    /**
     * The string argument is ignored. Only the result model's fields reach the page.
     */
    @Override // com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
    public final void onSuccess(XBaseResultModel subErrorCode, String adId) {
        // getClass() only forces a NullPointerException if the handler is null.
        this.handler.getClass();
        this.handler.sendSuccessCallback(this.callbackId, RewardedVideoAdShowHandler.buildResultJson((ShowAdResult) subErrorCode));
    }

    @Override // com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
    public final void onFailure(int adId, String adPlacementId, XBaseResultModel rewardedVideoAd) {
        this.handler.getClass();
        this.handler.sendErrorCallback(this.callbackId, RewardedVideoAdShowHandler.buildResultJson((ShowAdResult) rewardedVideoAd));
    }
}
