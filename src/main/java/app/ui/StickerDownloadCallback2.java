/*
 * Handles the result of downloading a sticker gift's assets for StickerGiftHandler. Both outcomes
 * quit with a log line when hasCurrentSticker is false. Success stores the JSON array on the state
 * as payloadArray and then calls onFallback with the model. Failure logs the error and ends with
 * onFinished(301). The play view is touched only when showLoading is set, and keepLoading is
 * passed as the last showDownloadState argument.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;

import org.json.JSONArray;

public final class StickerDownloadCallback2 extends DefaultDownloadCallback {
    public final JSONArray jsonArray;
    public final boolean keepLoading;
    public final GiftEffectState msgTemp;
    public final boolean showLoading;
    public final StickerGiftHandler task;
    public final AssetsModel assetsModel;

    public StickerDownloadCallback2(StickerGiftHandler stickerGiftHandler, boolean z, GiftEffectState giftEffectState, boolean z2, JSONArray jSONArray, AssetsModel assetsModel) {
        this.task = stickerGiftHandler;
        this.showLoading = z;
        this.msgTemp = giftEffectState;
        this.keepLoading = z2;
        this.jsonArray = jSONArray;
        this.assetsModel = assetsModel;
    }

    @Override
    public final void onFailed(Throwable th) {
        String message;
        if (!this.task.hasCurrentSticker()) {
            StickerGiftHandler.logMessage(this.task, "downloadStickerAssets new return due to stop");
            return;
        }
        Logger20.error(this.task.getLogger(), "downloadStickerAssets new onFailed", th);
        if (this.showLoading) {
            GiftPlayView playView = this.msgTemp.getPlayView();
            this.task.onReady();
            // The shown text is the throwable's message, or "onFailed" when the throwable or its
            // message is null.
            playView.showDownloadState(th != null && (message = th.getMessage()) != null ? message : "onFailed", false, true, this.keepLoading);
        }
        // The handler is finished whether or not the view was updated.
        this.task.onFinished(301);
    }

    @Override
    public final void onSuccess() {
        if (!this.task.hasCurrentSticker()) {
            StickerGiftHandler.logMessage(this.task, "downloadStickerAssets new return due to stop");
            return;
        }
        GiftEffectState giftEffectState = this.msgTemp;
        giftEffectState.payloadArray = this.jsonArray;
        if (this.showLoading) {
            GiftPlayView playView = giftEffectState.getPlayView();
            this.task.onReady();
            playView.showDownloadState("", true, true, this.keepLoading);
        }
        this.task.onFallback(this.msgTemp, this.assetsModel);
    }
}
