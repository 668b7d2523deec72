/*
 * Each of the three outcomes first checks hasCurrentSticker and, when it is false, logs and
 * returns, so a stopped handler receives no further calls. When showProgress is set, the play view
 * is fetched and the handler readied before the download state is shown, with guided passed
 * through. Cancel and failure both end with onFinished(301). Success stores rootPath on the gift
 * state and then passes that state and the model to onFallback.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;

/**
 * Receives download completion, failure and cancellation for a sticker asset.
 * Depending on [showProgress] it reports the download state (success / failure / cancel)
 * through the play view, and then notifies the controller so it can play or finish.
 */
public final class StickerDownloadCallback3 extends StickerAssetCallback {
    public final StickerGiftHandler controller;
    /**
     * When false, no download state is shown and onReady is not called from these callbacks.
     */
    public final boolean showProgress;
    public final GiftEffectState giftState;
    public final boolean guided;
    public final AssetsModel model;

    public StickerDownloadCallback3(
            StickerGiftHandler controller,
            boolean showProgress,
            GiftEffectState giftState,
            boolean guided,
            AssetsModel model) {
        this.controller = controller;
        this.showProgress = showProgress;
        this.giftState = giftState;
        this.guided = guided;
        this.model = model;
    }

    @Override
    public void onCancel(long effectId) {
        boolean hasCurrentSticker = controller.hasCurrentSticker();
        if (!hasCurrentSticker) {
            StickerGiftHandler.logMessage(controller, "downloadStickerAssets return due to stop");
            return;
        }
        if (showProgress) {
            GiftPlayView playView = giftState.getPlayView();
            controller.onReady();
            playView.showDownloadState("onCancel", false, true, guided);
        }
        controller.onFinished(301);
    }

    @Override
    public void onSuccess(long effectId, String rootPath) {
        boolean hasCurrentSticker = controller.hasCurrentSticker();
        if (!hasCurrentSticker) {
            StickerGiftHandler.logMessage(controller, "downloadStickerAssets return due to stop");
            return;
        }
        if (showProgress) {
            GiftPlayView playView = giftState.getPlayView();
            controller.onReady();
            playView.showDownloadState("", true, true, guided);
        }
        // rootPath must be set before onFallback, which receives this same giftState object.
        giftState.rootPath = rootPath;
        controller.onFallback(giftState, model);
    }

    @Override
    public void onFailed(Throwable throwable) {
        boolean hasCurrentSticker = controller.hasCurrentSticker();
        if (!hasCurrentSticker) {
            StickerGiftHandler.logMessage(controller, "downloadStickerAssets return due to stop");
            return;
        }
        if (showProgress) {
            GiftPlayView playView = giftState.getPlayView();
            controller.onReady();
            // Example: a throwable whose message is "timeout" shows "timeout"; a null throwable or
            // a null message shows "onFailed".
            String msg = throwable != null ? throwable.getMessage() : null;
            String text = (msg != null ? msg : "onFailed");
            playView.showDownloadState(text, false, true, guided);
        }
        controller.onFinished(301);
    }

}
