/*
 * Queues sticker gift messages and prepares each one's sticker effect, one message at a time,
 * before handing it on. accept filters incoming messages, and enqueue places them in
 * pendingMessages. processNext takes the head message, builds its effect, and starts asynchronous
 * loads for resources, algorithms and prefabs. Every path ends in completePrepare, failPrepare or
 * dropMessage. Each of these clears the inherited isProcessing flag and calls processNext again,
 * so the queue drains as a chain of callbacks.
 */
package app.ui

import app.lambda.IndexedRunnable
import com.bytedance.android.livesdk.gift.assets.AssetsModel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.livesetting.gift.GiftAssetsModelMultiResourceTypeFlowSetting
import com.bytedance.android.livesdk.livesetting.gift.GiftDownloadEffectBeforeMsgEnqueueMockFailSettings
import com.bytedance.android.livesdk.livesetting.gift.GiftDownloadEffectBeforeMsgEnqueueSettings
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftCrossScreenSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftStickerQueueReorderSetting
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.LinkedList
import kotlin.jvm.internal.AwS21S0401000_26
import kotlin.jvm.internal.AwS45S0200100_26
import kotlin.jvm.internal.AwS46S0301000_26
import kotlin.jvm.internal.AwS553S0100000_26
import kotlin.jvm.internal.AwS8S0501000_26

class StickerGiftEffectPreDownloader : GiftLogger2() {


    /**
     * Messages waiting for preparation, with index 0 processed next. Only processNext removes
     * entries, and only from the head.
     */
    val pendingMessages = LinkedList<GiftMessage>()

    override fun reset() {
        pendingMessages.clear()
        // Cancels any pending delayed retry posted when the sticker queue was full, so it cannot
        // re-enter processNext after a reset.
        handler.removeCallbacksAndMessages(null)
        isProcessing = false
    }

    override fun accept(message: GiftMessage): Boolean {
        if (!CombGiftManager.isCombGift(message.mGift)) return false

        val interactiveGiftInfo = message.interactiveGiftInfo
        // A message whose interactive info has crossScreenRole 2 is refused. A missing info or any
        // other role goes on to the factory check below.
        if (interactiveGiftInfo != null && interactiveGiftInfo.crossScreenRole == 2L) {
            return false
        }

        // 有 stickerEffectModel 视为可处理
        return StickerGiftFactory.create(
            message,
            GiftManager.inst().getGiftType(message.mGift)
        ) != null
    }

    override fun enqueue(message: GiftMessage?) {
        val messages = pendingMessages
        // A null message is silently ignored.
        message ?: return

        // Priority mode scans for the first slot that should hold the new message. If nothing
        // matches, insertIndex stays -1 and the message is appended.
        if (LiveGiftCrossScreenSetting.shouldInsertByPriority()) {
            // 优先级插入逻辑
            var insertIndex = -1
            val iterator = messages.iterator()
            var index = 0

            while (true) {
                if (!iterator.hasNext()) break
                val next = iterator.next()
                // A missing gift counts as 0 diamonds, so it never outranks an entry that has a
                // gift.
                val newValue = message.mGift?.diamondCount ?: 0
                val oldValue = next.mGift?.diamondCount ?: 0

                val currentInfo = next.interactiveGiftInfo
                // 两者都是跨屏礼物时继续向后查找
                if (currentInfo != null && currentInfo.crossScreenRole != 0L &&
                    message.interactiveGiftInfo != null &&
                    message.interactiveGiftInfo.crossScreenRole != 0L
                ) {
                    index++
                    continue
                }

                if (currentInfo == null || currentInfo.crossScreenRole == 0L) {
                    // With the reorder setting on, a message with equal diamonds and the same
                    // resolved id goes in front of that entry instead of behind it.
                    val specialCase = LiveGiftStickerQueueReorderSetting.isEnable() &&
                            newValue == oldValue &&
                            GiftIdResolver.resolveId(message.mGift, message.colorId) ==
                            GiftIdResolver.resolveId(next.mGift, next.colorId)

                    // Example: plain entries with 100 and 50 diamonds and a new plain message with
                    // 80. At index 0, 80 is not above 100; at index 1, 80 is above 50, so the
                    // queue becomes 100, 80, 50.
                    if (specialCase || newValue > oldValue) {
                        insertIndex = index
                        break
                    }
                }

                // A cross-screen message gets here only when the entry is plain, so it goes ahead
                // of the first plain entry. A plain message skips past cross-screen entries
                // through this branch.
                if (message.interactiveGiftInfo != null && message.interactiveGiftInfo.crossScreenRole != 0L) {
                    insertIndex = index
                    break
                }
                index++
            }

            val position = if (insertIndex >= 0) insertIndex else messages.size
            ListProtector.add(messages, position, message)
        } else {
            // Without priority mode, order is arrival order unless the message asks to jump to the
            // head.
            if (message.insertAtFront) {
                ListProtector.add(messages, 0, message)
            } else {
                messages.add(message)
            }
        }
    }

    override fun getTag(): String = "StickerGiftEffectPreDownloader"

    override fun attach(
        channel: DataChannel?,
        callback: ChannelCallback2
    ) {
        super.attach(channel, callback)
        // The queue is emptied on attach, but delayed retries already posted to handler are not
        // removed here.
        pendingMessages.clear()
    }

    override fun processNext() {
        // Only one message is prepared at a time, and an empty queue ends the chain.
        if (isProcessing) return
        if (pendingMessages.isEmpty()) return

        // The head is only peeked at here. It stays queued until the queue-full check passes.
        val headMessage = ValueBox<GiftMessage>().apply { element = pendingMessages[0] }
        val queueFull = BooleanHolder()

        // 当前贴纸队列项不是该礼物时，查询队列状态以决定是否延迟下载
        val type = GiftQueueType.STICKER_GIFT
        val entry = StickerGiftRegistry.get(type)
        val currentItem = entry?.getCurrentItem()
        // Queue status is requested only when the sticker registry's current item is not this
        // gift, or when nothing is registered for the type. queueFull is read right after the
        // request, so it changes only if the object passed there updates it before requestEffect
        // returns.
        if (entry == null || currentItem == null || currentItem.giftId != headMessage.element.giftId) {
            val comboValue = GiftComboCalculator.calculate(headMessage.element)
            val intHolder = IntHolder()
            val otherIntHolder = IntHolder()
            widgetCallback?.requestEffect(
                type,
                AwS8S0501000_26(otherIntHolder, headMessage, this, comboValue, intHolder, queueFull, 1)
            )
        }

        // The message stays at the head. isProcessing is still false, so the delayed retry, or any
        // other caller, can try processNext again.
        if (queueFull.element) {
            Logger.warn(getTag(), "queue size reach max limit, delay download")
            val retryRunnable = IndexedRunnable(this, 153)
            HandlerHelper.postDelayed(
                GiftDownloadEffectBeforeMsgEnqueueSettings.getHotRoomDownloadLoopCheckDelay(),
                handler,
                retryRunnable
            )
            return
        }

        // From here the message is out of the queue, and isProcessing stays true until
        // completePrepare, failPrepare or dropMessage clears it.
        headMessage.element = pendingMessages.removeAt(0)
        isProcessing = true

        // This hash is carried through every later step so each can re-check clear-screen mode and
        // room validity.
        val callbackHash = widgetCallback.hashCode()
        val message = headMessage.element
        if (isClearScreenMode(callbackHash)) {
            dropMessage(callbackHash, message)
            return
        }

        // 在后台或无法创建贴纸特效时直接入队
        if (ServiceLocator26.getService(IHostAppContext::class.java).isAppBackground ||
            StickerGiftFactory.create(
                message,
                GiftManager.inst().getGiftType(message.mGift)
            ) == null
        ) {
            // A backgrounded app or a gift with no sticker effect is handed on without
            // preparation.
            enqueueMessage(message)
            return
        }

        // 模拟失败检查
        if (GiftDownloadEffectBeforeMsgEnqueueMockFailSettings.mockCreateEffectFail()) {
            // The effect does not exist yet, so null is passed and no status is written.
            failPrepare(callbackHash, message, null, "mock create effect fail")
            return
        }

        // 创建渲染状态
        val renderState = FirstFrameSeiHandler.createState(message)
        val effect = GiftStickerUtils.createEffect(message, StickerPlayReporter(renderState))

        if (effect == null) {
            failPrepare(callbackHash, message, null,
                StringBuilderCache.build(StringBuilderCache.newBuilder()
                    .append("create StickerEffectMessage fail ,messageId:")
                    .append(message.getMessageId()))
            )
            return
        }

        // The effect has status 1001 while it is being prepared. completePrepare later sets 1002
        // and failPrepare sets 1003.
        effect.status = 1001
        // Clear-screen mode is checked again after effect creation, since it may have changed.
        if (isClearScreenMode(callbackHash)) {
            dropMessage(callbackHash, message)
            return
        }

        effect.reporter.markPlayStart()
        // The assets model may be null here. It is passed on to both the task and the failure
        // handler.
        val assetsModel = GiftLookup.findModel(effect.effectId)

        if (GiftDownloadEffectBeforeMsgEnqueueMockFailSettings.mockAssetModelFail()) {
            effect.reporter.showAssets(false, null, false, true, false)
            failPrepare(callbackHash, message, effect, "mock sync asset model fail")
            return
        }

        val task = StickerGiftEffectPreDownloader2(callbackHash, assetsModel, this, message, effect)
        // If the effect lists no resources and the multi-resource flow is off, the effect id
        // itself must be preloaded before the task runs.
        if (effect.resources.isEmpty() && !GiftAssetsModelMultiResourceTypeFlowSetting.enabled) {
            // 等待资源加载
            val effectId = effect.effectId
            val onPrepared = AwS553S0100000_26(task, 746)
            val onFailed = AwS21S0401000_26(callbackHash, assetsModel, this, message, effect, 1)
            // When the model is already known, the task starts synchronously inside this call.
            if (GiftLookup.findModel(effectId) != null) {
                onPrepared()
            } else {
                AssetPreloader.preloadEffects(
                    arrayOf(effectId).toList(),
                    AwS45S0200100_26(effectId, onPrepared, onFailed, 2),
                    AwS553S0100000_26(onFailed, 742)
                )
            }
            return
        }

        // 确保特效和Prefab就绪
        val allIds = FacialModelLoader.collectMissingEffectIds(message, effect)
        // If nothing is missing, the task runs synchronously with no download.
        if (allIds.isEmpty()) {
            task.run()
            return
        }

        val onPrepared = AwS553S0100000_26(task, 745)
        FacialModelLoader.ensureEffectsReady(
            allIds,
            onPrepared,
            AwS21S0401000_26(callbackHash, assetsModel, this, message, effect, 0)
        )
    }

    /**
     * 下载特效所需的算法与预制体资源
     */
    fun prepareEffectAssets(hash: Int, message: GiftMessage, effect: GiftEffectState) {
        // This runs after an asynchronous step, so the clear-screen check is repeated before any
        // download starts.
        if (isClearScreenMode(hash)) {
            dropMessage(hash, message)
            return
        }

        effect.reporter.onAlgoDownloadStart()

        if (GiftDownloadEffectBeforeMsgEnqueueMockFailSettings.mockDownloadAlgorithmFail()) {
            effect.reporter.onAlgoDownloadEnd(false, false, false)
            failPrepare(hash, message, effect, "mock download algorithm fail")
            return
        }

        // This uses the same condition as processNext: a single-effect load when the effect lists
        // no resources and the flow setting is off, otherwise a prefab load.
        if (effect.getResources().isEmpty() && !GiftAssetsModelMultiResourceTypeFlowSetting.enabled) {
            FacialModelLoader.loadEffect(
                effect.effectId,
                null,
                AwS46S0301000_26(hash, this, message, effect, 2),
                AwS46S0301000_26(hash, this, message, effect, 3),
                true
            )
        } else {
            // The insertion-ordered set keeps the main effect id first.
            val effectIds = LinkedHashSet<Long>()
            effectIds.add(effect.effectId)
            val idsWithFileType = LinkedHashMap<Long, Int>()
            val assetBundle = message.assetBundle
            if (assetBundle != null && assetBundle.prefabBundle != null) {
                val prefabBundle = assetBundle.prefabBundle
                if (prefabBundle != null && prefabBundle.prefabEffectIds != null) {
                    for (id in prefabBundle.prefabEffectIds) {
                        // Each prefab effect id is mapped to the value 2. Duplicate ids in the
                        // bundle collapse to one map entry.
                        idsWithFileType[id.toLong()] = 2
                    }
                }
            }

            FacialModelLoader.loadPrefabs(
                effectIds,
                idsWithFileType,
                AwS46S0301000_26(hash, this, message, effect, 0),
                AwS46S0301000_26(hash, this, message, effect, 1)
            )
        }
    }

    fun handleLynxGuide(
        hash: Int,
        message: GiftMessage,
        effect: GiftEffectState,
        assetsModel: AssetsModel?
    ) {
        val extra = effect.stickerExtra
        var shouldSkipGuide = false

        // The guide is preloaded only for a non-empty schema that canShowGuide rejects. In that
        // case asset preparation is not started here, and the lambda handed to the preloader
        // receives the same hash, message and effect.
        if (extra != null && extra.lynxGuide != null) {
            val schema = extra.lynxGuide.getSchema()
            if (schema != null && schema.length != 0) {
                if (!StickerGuidanceHelper.canShowGuide(effect)) {
                    GiftPreloadListenerHolder.preloadLynxGuide(
                        schema,
                        assetsModel,
                        null,
                        null,
                        effect,
                        ReplayStartLambda(hash, this, message, effect)
                    )
                    shouldSkipGuide = true
                }
            }
        }

        if (!shouldSkipGuide) {
            prepareEffectAssets(hash, message, effect)
        }
    }

    /**
     * 丢弃消息并继续处理下一条
     */
    fun dropMessage(hash: Int, message: GiftMessage) {
        // The log distinguishes an invalid room from clear-screen mode, but both cases drop the
        // message the same way.
        if (isInvalidRoom(hash)) {
            Logger.error(getTag(), "drop msg due to invalid room", null)
        } else {
            Logger.warn(getTag(), "drop msg due to clear screen mode")
        }

        widgetCallback?.onDrop(message)

        // Clearing the flag first is required, because processNext returns immediately while
        // isProcessing is true.
        this.isProcessing = false
        processNext()
    }

    /**
     * 设置失败，将信息返回到notifier
     */
    fun failPrepare(
        hash: Int,
        message: GiftMessage,
        effect: GiftEffectState?,
        failMsg: String
    ) {
        // In clear-screen mode a failure becomes a drop, so onComplete is not called.
        if (isClearScreenMode(hash)) {
            dropMessage(hash, message)
            return
        }

        Logger.error(
            getTag(),
            StringBuilderCache.build(StringBuilderCache.newBuilder()
                .append("onPrepareFail, giftId:")
                .append(message.giftId)
                .append(", messageId:")
                .append(message.getMessageId())
                .append(", failMsg:")
                .append(failMsg)),
            null as Throwable?
        )

        // The effect is null when the failure happens before it exists, such as the mock create
        // failure.
        if (effect != null) {
            effect.status = 1003
            effect.failMessage = failMsg
        }

        // Failures are also reported through onComplete. The effect status, when an effect exists,
        // distinguishes the outcome.
        widgetCallback?.onComplete(message, effect, null)

        this.isProcessing = false
        processNext()
    }

    /**
     * 准备完成，将信息返回到notifier
     */
    fun completePrepare(hash: Int, message: GiftMessage, effect: GiftEffectState) {
        if (isClearScreenMode(hash)) {
            dropMessage(hash, message)
            return
        }

        // failMessage is reset to an empty string so a completed effect carries no earlier failure
        // text.
        effect.status = 1002
        effect.failMessage = ""

        widgetCallback?.onComplete(message, effect, null)

        this.isProcessing = false
        processNext()
    }
}
