/*
 * Continues preparing a sticker gift effect after the assets model step. It shows the model to the
 * state's listener, fills the sticker extra, reports resource readiness and starts the effect
 * download. The download is either single-resource or comes with dependencies, and results are
 * delivered to download listeners or to the pre-downloader's drop and failPrepare methods. run
 * wraps the work in trace markers and rethrows a throwable only when ExceptionFilter does not
 * handle it. The constructor captures every input in final fields.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;
import com.bytedance.android.livesdk.livesetting.gift.GiftAssetsModelMultiResourceTypeFlowSetting;
import com.bytedance.android.livesdk.livesetting.gift.GiftDownloadEffectBeforeMsgEnqueueMockFailSettings;
import com.bytedance.android.livesdk.model.message.GiftMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class StickerGiftEffectPreDownloader2 implements Runnable {
    public final GiftEffectState state;
    public final AssetsModel assetsModel;
    public final StickerGiftEffectPreDownloader preDownloader;
    public final int listenerHash;
    public final GiftMessage message;

    @Override
    public final void run() {
        TraceLogger.begin("StickerGiftEffectPreDownloader@5452.prepareAssetsModel$onPrepared$1");
        try { this.prepareAssetsModel(); } catch (Throwable t) { if (!ExceptionFilter.handle(t)) throw t; }
        TraceLogger.end("StickerGiftEffectPreDownloader@5452.prepareAssetsModel$onPrepared$1");
    }

    public StickerGiftEffectPreDownloader2(int listenerHash, AssetsModel assetsModel, StickerGiftEffectPreDownloader preDownloader, GiftMessage message, GiftEffectState state) {
        super();
        this.state = state;
        this.assetsModel = assetsModel;
        this.preDownloader = preDownloader;
        this.listenerHash = listenerHash;
        this.message = message;
    }

    /**
     * Success depends on a fresh lookup of the model by effect id, while this.assetsModel only
     * sets the hasPreparedModel flag passed to showAssets on both the success and the failure
     * path.
     */
    public final void prepareAssetsModel() {
        AssetsModel model = AssetsModelProvider.getAssetsModel(this.state.effectId);
        if (model != null) {
            this.state.getListenerOrNoOp().showAssets(true, model, this.assetsModel != null, true, false);
            GiftEffectState cur = this.state;
            // stickerExtra is built from the model only when it is absent, so one set earlier is
            // kept.
            if (cur.stickerExtra == null) cur.stickerExtra = GiftStickerUtils.createStickerExtra(model);
            StickerGiftEffectPreDownloader sticker = this.preDownloader;
            int hash = this.listenerHash;
            GiftMessage msg = this.message;
            GiftEffectState state = this.state;
            // The drop check comes after showAssets, so the listener has already seen the model
            // even when the message is then dropped.
            if (sticker.shouldDropMessage(hash)) {
                sticker.dropMessage(hash, msg);
            } else {
                // The listener learns whether the main effect's resources are ready before any
                // download starts.
                state.getListenerOrNoOp().onResourceChecked(AssetsModelProvider.isResourceReady(null, state.effectId));
                // With the mock setting on, the listener is shown a mock failure and preparation
                // fails, even if the files already exist.
                if (GiftDownloadEffectBeforeMsgEnqueueMockFailSettings.INSTANCE.mockDownloadEffectFail()) {
                    state.getListenerOrNoOp().showDownloadState("mock download effect fail", false, true, false);
                    sticker.failPrepare(hash, msg, state, "mock download effect fail");
                } else {
                    // Single-resource download only when there are no dependencies and the multi-type flow is off
                    boolean singleResource = state.getDependencyIds().isEmpty() && !GiftAssetsModelMultiResourceTypeFlowSetting.INSTANCE.getEnabled();
                    if (singleResource) {
                        long id = state.effectId;
                        AssetsDownloadListener adl = new AssetsDownloadListener(hash, model, sticker, msg, state);
                        GiftPlayerInitializer.getAssetsUtils();
                        // A file already recorded as downloaded and present on disk is touched and
                        // reported straight to the listener, skipping the download. If it is
                        // recorded as downloaded but the file is gone, it is downloaded again.
                        if (GiftAssetsUtils.isEffectDownloaded(id)) {
                            GiftPlayerInitializer.getAssetsUtils();
                            String path = GiftAssetsUtils.getEffectPath(id);
                            if (StringUtils13.exists(path)) {
                                LiveUtils.touchFile(path);
                                adl.onDownloaded(id, path);
                                return;
                            }
                        }
                        AssetsModelProvider.downloadAssets(id, adl, 4, MapUtilsKt.emptyMap(), null);
                    } else {
                        // Dependencies are downloaded together with the main id, each mapped to 2.
                        // For example, effect 7 with dependencies [8, 9] gives ids {7} and the map
                        // {8:2, 9:2}.
                        HashSet ids = new LinkedHashSet();
                        ids.add(state.effectId);
                        HashMap deps = new LinkedHashMap();
                        for (Object d : state.getDependencyIds()) {
                            deps.put(d, 2);
                        }
                        GiftPlayerInitializer.getAssetsUtils();
                        GiftAssetsUtils.downloadWithDependencies(ids, deps, MapUtilsKt.emptyMap(), new AssetsDownloadCallback(hash, model, sticker, msg, state), MapUtilsKt.emptyMap());
                    }
                }
            }
            return;
        }
        // With no model for the effect, the listener is shown a failure carrying the prepared
        // model if there is one, and preparation fails with a fixed message.
        GiftPlayView listener = this.state.getListenerOrNoOp();
        AssetsModel preparedModel = this.assetsModel;
        listener.showAssets(false, preparedModel, preparedModel != null, true, false);
        this.preDownloader.failPrepare(this.listenerHash, this.message, this.state, "prepareAssetsModel fail, downloadedAssetsModel is null");
    }
}
