/*
 * Base for sticker gift players. It holds the sticker being shown, its live-room event sender and
 * its data channel, and runs the preparation flow that fetches assets before a subclass displays
 * the sticker. handleWithGuide decides whether a Lynx guide must be preloaded first, then calls
 * showSticker. prepareSticker downloads the main asset, alone or together with its required
 * assets, and hands results to callback objects that receive this handler. onFinished tears down
 * in order: it unregisters live-room events, notifies the play view, binds the guide dismiss
 * listener, then calls the subclass onReset.
 */
package app.ui

import android.os.Message
import android.text.TextUtils
import com.bytedance.android.livesdk.gift.assets.AssetsModel
import com.bytedance.android.livesdk.gift.base.platform.business.effect.model.LiveRoomEvent
import com.bytedance.android.livesdk.livesetting.gift.GiftAssetsModelMultiResourceTypeFlowSetting
import com.bytedance.android.livesdk.livesetting.gift.GiftEffectObserveLiveRoomEventSetting
import com.bytedance.android.livesdk.livesetting.gift.GiftReceiveFlowFluencyOptSetting
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import org.json.JSONArray

abstract class StickerGiftHandler : WeakHandler.IHandler {
    var channel: DataChannel? = null

    /**
     * The WeakHandler is built with this object as its IHandler; handleMsg below ignores every
     * message.
     */
    val handler = WeakHandler(this)

    var isReady = false

    // 当前正在显示的礼物贴纸数据
    var currentSticker: GiftEffectState? = null

    var marker: BaseMarker? = null

    // 当前活动的事件监听器
    var filterEventSender: FilterEventSender? = null

    val liveRoomStateListener = LiveRoomStateListener(this)

    abstract fun onReset()

    abstract fun stop()

    fun hasCurrentSticker(): Boolean {
        return this.currentSticker != null
    }

    abstract fun getTag(): String
    abstract fun showSticker(stickerState: GiftEffectState?, assetsModel: AssetsModel?)

    abstract fun onFallback(stickerState: GiftEffectState?, assetsModel: AssetsModel)


    fun onFinished(status: Int) {
        // Events are unregistered first, with null meaning every type. onReset runs last, after
        // the play view and bindDismissListener have used currentSticker.
        updateLiveRoomEvents(null)
        val sticker = currentSticker
        if (sticker != null) {
            val playView = sticker.playView
            if (playView != null) {
                playView.onFinished(status)
            }
        }
        StickerGuidanceHelper.bindDismissListener(currentSticker, channel)
        onReset()
    }

    /**
     * Detaches the current sender from LiveRoomEventRegistry. A non-null list removes only those
     * event types, and only when the setting is enabled; null removes it from every type. The
     * field is cleared in every case, even when there is no sender.
     */
    fun updateLiveRoomEvents(events: List<LiveRoomEvent>?) {
        val filterEventSender = this.filterEventSender
        if (filterEventSender != null) {
            if (events != null) {
                if (GiftEffectObserveLiveRoomEventSetting.enable()) {
                    val eventTypes = events.map { it.eventType }
                    LiveRoomEventRegistry.removeListeners(eventTypes, filterEventSender)
                }
            } else {
                LiveRoomEventRegistry.removeAllListeners(filterEventSender)
            }
        }
        this.filterEventSender = null
    }

    override fun handleMsg(message: Message?) {

    }

    fun handleWithGuide(
        giftEffectState: GiftEffectState,
        assetsModel: AssetsModel?
    ) {
        // The guide path is taken only when a non-empty schema exists and the gift hasn't reached
        // its maximum guide count. In that case showSticker runs from the preload callback instead
        // of immediately.
        val lynxGuide = giftEffectState.stickerExtra?.lynxGuide
        val schema = lynxGuide?.schema
        if (lynxGuide != null && !TextUtils.isEmpty(schema) && !StickerGuidanceHelper.isReachMaxTime(
                giftEffectState
            )
        ) {
            GiftPreloadListenerHolder.preloadLynxGuide(schema, assetsModel, null, null, giftEffectState) {
                showSticker(giftEffectState, assetsModel)
            }
        } else {
            showSticker(giftEffectState, assetsModel)
        }
    }

    /**
     * 准备贴纸资源：
     * 没有依赖素材时通过 AssetsModelProvider 拉取，否则同时下载主素材与依赖素材
     */
    fun prepareSticker(
        stickerState: GiftEffectState,
        assetsModel: AssetsModel?
    ) {
        // stickerExtra is filled from the passed model only if it's missing.
        if (stickerState.stickerExtra == null) {
            stickerState.stickerExtra = GiftStickerUtils.getStickerSdkExtra(assetsModel)
        }
        val isUsePre = LiveUtils.isNotSuccess(stickerState)
        GiftPlayerInitializer.init()
        val assetPath = GiftAssetsUtils.getAssetPath(stickerState.assetId)
        // needLoading ends false only when isUsePre holds, a placeholder is needed and a local
        // asset path already exists. Every other path sets the play view's placeholder flag from
        // AssetsModelProvider.
        var needLoading = true
        if (isUsePre && AssetsModelProvider.isPlaceholderNeeded(null, stickerState.assetId)) {
            if (!TextUtils.isEmpty(assetPath)) {
                needLoading = false
            } else {
                needLoading = true
                stickerState.playView.setPlaceholder(AssetsModelProvider.isPlaceholderNeeded(null, stickerState.assetId))
            }
        } else {
            stickerState.playView.setPlaceholder(AssetsModelProvider.isPlaceholderNeeded(null, stickerState.assetId))
        }
        // Single-asset path: with no required ids and the multi-resource flow setting off, the
        // asset is preloaded through AssetsModelProvider with StickerAssetsCallback.
        if (stickerState.requiredIds.isEmpty() && !GiftAssetsModelMultiResourceTypeFlowSetting.enabled) {
            val assetsCallBack = StickerAssetsCallback(this, needLoading, stickerState, isUsePre, assetsModel)
            // This local shadows the assetsModel parameter; StickerAssetsCallback above was given
            // the parameter.
            val assetsModel = AssetsModelProvider.getAssetsModel(stickerState.assetId)
            // stickerExtra is rebuilt from the provider's model unless it is already set and the
            // fluency setting is on.
            if (stickerState.stickerExtra == null || !GiftReceiveFlowFluencyOptSetting.enabled) {
                stickerState.stickerExtra = GiftStickerUtils.getStickerSdkExtra(assetsModel)
            }
            AssetsModelProvider.preload(
                stickerState.assetId,
                assetsCallBack,
                4,
                HashMap(),
                null
            )
        } else {
            // Multi-asset path: the main asset and every required id share one
            // StickerAssetFileCallback that writes into the shared payloads array. Required ids
            // get priority 2, and only the main id is in waitingIds. For example, assetId 10 with
            // requiredIds [11, 12] gives waitingIds {10}, priorities {11:2, 12:2} and three
            // callback entries.
            val sticker = stickerState
            val payloads = JSONArray()
            val fileCallBack = StickerAssetFileCallback(this, sticker, payloads)
            val callBacks = mutableMapOf<Long, AssetsFetcher.AssetFileCallBack>()
            val waitingIds = mutableSetOf<Long>().apply { add(sticker.assetId) }
            callBacks[sticker.assetId] = fileCallBack
            val priorities = mutableMapOf<Long, Int>()
            for (id in sticker.requiredIds) {
                priorities[id] = 2
                callBacks[id] = fileCallBack
            }
            GiftPlayerInitializer.init()
            GiftAssetsUtils.fetchAssets(
                waitingIds,
                priorities,
                callBacks,
                StickerAssetsFetchCallback(this, needLoading, sticker, isUsePre, payloads, assetsModel),
                StickerAssetSupplier.getDefault()
            )
        }
    }

    companion object {

        @JvmStatic
        fun logMessage(stickerGiftHandler: StickerGiftHandler, str: String) {
            Logger.w(stickerGiftHandler.getTag(), str, null)
        }
    }
}
