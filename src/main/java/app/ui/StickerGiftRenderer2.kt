/*
 * Plays sticker gifts one at a time from a queue. enqueue places a GiftEffectState by priority, at
 * the front or at the end, may preload it into the composer, and then calls playNext. playNext
 * proceeds only when nothing is current: it chooses a cross-screen effect for states with role 1
 * or 2, makes the state currentSticker, and either plays from cached assets or fetches missing
 * ones from the server. startPlay preloads upcoming stickers and posts ShowStickerRunnable after a
 * delay. release clears the current sticker and advances straight to the next queued state.
 */
package app.ui

import app.lambda.ShowStickerRunnable
import app.lambda.StickerActionCallback
import Y.SwitchingConsumer2

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.gift.assets.AssetsModel
import com.bytedance.android.livesdk.livesetting.gift.GiftAssetsModelMultiResourceTypeFlowSetting
import com.bytedance.android.livesdk.livesetting.gift.GiftStickerComposerPreloadSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftCrossScreenSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftStickerEffectReplaySetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftStickerQueueReorderSetting
import com.bytedance.android.livesdk.livesetting.gift.StickerGiftSetRenderDelayTimeSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector

import java.util.LinkedList

import kotlin.jvm.internal.AwS39S0310000_26
import kotlin.jvm.internal.AwS75S0210000_26

class StickerGiftRenderer2 : StickerGiftHandler() {

    var lastEffect: GiftEffectState? = null
    /**
     * The pending states in play order; index 0 plays next, and the first preloadCount entries are
     * the preload candidates.
     */
    val queue: MutableList<GiftEffectState> = LinkedList()

    companion object {
        const val DEFAULT_PRIORITY = 0
    }

    init {
        // The subscription is made once per instance at construction, and events reach the
        // consumer through IoMainSchedulerTransformer.
        StickerDirSubscriber.fromSubscriber(StickerRenderEvent)
            .compose(IoMainSchedulerTransformer())
            .subscribe(SwitchingConsumer2(this, 24))
    }

    val callback = StickerActionCallback(this, 12)
    val renderHelper: StickerReplayHelper = StickerReplayHelper(this)

    override fun tag(): String = "gift_sticker_ttlive_gift_render"

    override fun release() {
        // The current sticker is cancelled and cleared, and all posted handler work is removed,
        // including a delayed ShowStickerRunnable, before playNext can start the next state.
        currentSticker?.controller()?.cancel()
        handler.removeCallbacksAndMessages(null)
        pendingTask = null
        currentSticker = null
        AudienceStats.clear("")
        playNext()
    }

    override fun onReady() {
    }

    override fun startPlay(state: GiftEffectState, assets: AssetsModel) {
        val effectRef = ValueRef<LiveEffect>()
        if (ComposerPreloader.isEnabled()) {
            val effect = EffectBuilder.buildLiveEffect(state, channel)
            effectRef.element = effect
            val preloadChannel = channel
            val pending = queue
            val current = currentSticker
            if (ComposerPreloader.isEnabled()) {
                // With a render delay of one second or more, the sticker about to play takes one
                // preload slot. Example: with preloadCount 3 and a long delay, the current state,
                // queue[0] and queue[1] are preloaded; with a short delay, queue[0] to queue[2]
                // are preloaded.
                var preloadCount = GiftStickerComposerPreloadSetting.preloadCount
                if (!StickerGiftSetRenderDelayTimeSetting.isLessThanOneSecond()) {
                    ComposerPreloader.preload(preloadChannel, null, "will_play", state, effect)
                    preloadCount = GiftStickerComposerPreloadSetting.preloadCount - 1
                }
                // 预加载队列头部的若干个贴纸
                for (i in 0 until preloadCount) {
                    // The loop stops early when the queue is shorter than the preload count.
                    if (i >= pending.size) {
                        break
                    }
                    ComposerPreloader.preload(preloadChannel, current, i.toString(), ListProtector.get(pending, i), null)
                }
            }
        }
        var delayTime = StickerGiftSetRenderDelayTimeSetting.delayTime
        // Any non-zero startTime replaces the configured delay with a fixed 100 ms.
        if (state.startTime != 0L) {
            delayTime = 100L
        }
        Logger.info("gift_sticker", "startPlayDelay: $delayTime")
        // effectRef.element is set only when composer preload is enabled; otherwise the runnable
        // receives an empty ref.
        handler.postDelayed(ShowStickerRunnable(this, state, assets, effectRef, 4), delayTime)
    }

    override fun prepareFacialAlgorithmModel(state: GiftEffectState, assets: AssetsModel) {
        // If currentSticker was cleared, no model is loaded and neither callback fires.
        if (!hasCurrentSticker()) {
            Logger.warn(
                "gift_sticker_ttlive_gift_render",
                "prepareFacialAlgorithmModel return due to stop",
                null
            )
            return
        }
        val fromCache = LiveUtils.isNotSuccess(state)
        state.controller().reset()
        // The single-model path runs only when there are no related effects and the multi-resource
        // setting is off; otherwise even a lone effect goes through loadEffects.
        if (state.relatedEffectIds().isEmpty() && !GiftAssetsModelMultiResourceTypeFlowSetting.enabled) {
            FacialModelLoader.loadFacialModel(
                effectId = state.effectId,
                integer = null,
                onSuccess = AwS39S0310000_26(fromCache, state, this, assets, 1),
                onError = AwS75S0210000_26(state, this, fromCache, 1),
                runOnSuccess = true
            )
            return
        }
        val pendingEffectIds = linkedSetOf<Long>()
        pendingEffectIds.add(state.effectId)
        val variantJobs = linkedMapOf<Long, Int?>()
        for (relatedId in state.relatedEffectIds()) {
            // Every related ID becomes a variant job with value 2; a related ID equal to effectId
            // replaces the main job's null.
            variantJobs[relatedId] = 2
        }
        FacialModelLoader.loadEffects(
            effectIds = pendingEffectIds,
            variantJobs = variantJobs,
            onSuccess = AwS39S0310000_26(fromCache, state, this, assets, 0),
            onError = AwS75S0210000_26(state, this, fromCache, 0)
        )
    }

    fun enqueue(state: GiftEffectState?) {
        // A stopped renderer or a null state returns before the state is marked queued.
        if (isStopped) return
        if (state == null) return
        state.controller().markQueued()

        var insertIndex = 0
        if (LiveGiftCrossScreenSetting.shouldInsertByPriority()) {
            // 角色不为 0 的排在角色为 0 的前面；角色为 0 的按价格从高到低排列
            insertIndex = queue.indexOfFirst { queued ->
                GiftTrayLogger.logDebug(
                    "CROSS_SEI",
                    "incoming queue message; role: ${state.startTime}; price: ${state.price}"
                )
                // A new state never goes ahead of a queued entry with a non-zero startTime, so
                // those entries keep their arrival order at the head.
                if (queued.startTime != 0L) {
                    return@indexOfFirst false
                }
                // A new state with a non-zero startTime goes in front of the first entry whose
                // startTime is 0.
                if (state.startTime != 0L) {
                    return@indexOfFirst true
                }
                if (LiveGiftStickerQueueReorderSetting.isEnable() && LiveGiftStickerEffectReplaySetting.isEnable()) {
                    val extra = state.stickerExtra
                    if (extra != null && extra.enableReplay && state.price == queued.price) {
                        // With both settings on, a replayable state whose price equals the queued
                        // price goes just before an entry with the same effect; an entry with the
                        // same price and another effect is passed over.
                        return@indexOfFirst state.effectId == queued.effectId
                    }
                }
                // Otherwise the state goes before the first cheaper entry, so equal prices keep
                // arrival order. Example: prices [90, 40, 40, 10] and an incoming 40 give index 3.
                // When nothing matches, the state is appended at queue.size.
                state.price > queued.price
            }.takeIf { it >= 0 } ?: queue.size
            ListProtector.add(queue, insertIndex, state)
        } else if (state.insertAtFront) {
            // insertAtFront leaves insertIndex at 0, so such a state is preloaded whenever
            // preloadCount is positive.
            ListProtector.add(queue, 0, state)
        } else {
            insertIndex = queue.size
            queue.add(state)
        }

        val preloadChannel = channel
        val current = currentSticker
        // Only a state inserted within the first preloadCount positions is preloaded here.
        if (ComposerPreloader.isEnabled() && insertIndex < GiftStickerComposerPreloadSetting.preloadCount) {
            val reason = insertIndex.toString()
            val target = ListUtils.getOrNull(insertIndex, queue)
            if (target != null) {
                ComposerPreloader.preload(preloadChannel, current, reason, target, null)
            }
        }
        // If a sticker is already current, playNext does nothing and the new state waits in the
        // queue.
        playNext()
    }

    fun playNext() {
        // A state starts only when the renderer is not stopped, nothing is current and the queue
        // has entries, so at most one sticker plays at a time.
        if (!isStopped && !hasCurrentSticker() && !queue.isEmpty()) {
            val next = ListProtector.remove(queue, 0)
            next.controller().markDequeued()

            val role = next.startTime
            // Role 1 picks a single-action effect when the mode is NORMAL_VIDEO, or when the
            // camera check is on in a guest or line-up mode and no other online user has cameraOn.
            // Example: guest mode, check on, and two other users with cameras off give a count of
            // 0, so the single-action map is used.
            if (role == 1L) {
                // 统计除自己以外、状态为 true 的连麦用户数
                val activeGuestCount = channel?.let { dataChannel ->
                    val statusMap = (dataChannel.cd0(GuestStatusMapKey::class.java) as Map<Long, GuestStatus>?)
                        ?: emptyMap()
                    val users: List<User> = LinkMicHelper.onlineUsers()
                    Logger.info("CROSS_SEI", "MG statusMap $statusMap")
                    Logger.info("CROSS_SEI", "MG userList ${users.map { it.id }}")
                    users.filter { user ->
                        user.id != UserService.getInstance().user().currentUserId &&
                            (statusMap[user.id]?.cameraOn).orFalse()
                    }.size
                } ?: 0
                val mode = LinkMicHelper.currentMode()
                val isNormalVideo = mode == LinkMicMode.NORMAL_VIDEO
                val isGuestRole = mode == LinkMicMode.LINK_MIC_GUEST || mode == LinkMicMode.LINE_UP
                val checkCamera = LiveGiftCrossScreenSetting.shouldCheckCameraForAction() && isGuestRole
                val singleAction = isNormalVideo || (checkCamera && activeGuestCount == 0)
                // The role 2 branch compares actionSceneId with the current scene ID.
                next.actionSceneId = LinkMicHelper.currentSceneId()
                next.isSingleAction = singleAction
                val effectMap = if (singleAction) next.singleActionEffectIds else next.actionEffectIds
                val effectId = CrossScreenGiftHelper.pickEffectId(effectMap)
                // When pickEffectId returns null, the state keeps its original effectId.
                if (effectId != null) {
                    next.effectId = effectId
                    next.controller().switchEffect(effectId, singleAction)
                }
            } else if (role == 2L) {
                val sceneId = next.actionSceneId
                val sameScene = sceneId != 0L && sceneId == LinkMicHelper.currentSceneId()
                // When the scene state is active and a role 2 state carries the current non-zero
                // scene ID, it is aborted with 202 instead of played; it has already been removed
                // from the queue.
                if (LinkMicHelper.sceneState.isActive() && sameScene) {
                    abort(202)
                    return
                }
                val effectId = CrossScreenGiftHelper.pickEffectId(next.reactionEffectIds)
                if (effectId != null) {
                    next.effectId = effectId
                    next.controller().switchEffect(effectId, false)
                }
            }

            // Pending posted work and pendingTask are dropped before next becomes currentSticker.
            handler.removeCallbacksAndMessages(null)
            pendingTask = null
            currentSticker = next

            val fromCache = LiveUtils.isNotSuccess(next)
            val giftAssets = GiftLookup.getAsset(next.effectId)
            val relatedIds = ArrayList<Number>().apply {
                addAll(next.relatedEffectIds())
            }
            val dependenciesReady = relatedIds.all { effectId ->
                GiftLookup.getAsset(effectId.toLong()) != null
            }

            // Playing from cache needs the main asset and every related asset; one missing related
            // asset sends the whole list to the server fetch. When fromCache is true, prepare and
            // show are skipped and only completePlaybackWithGuide runs.
            if (giftAssets != null && dependenciesReady) {
                if (!fromCache) {
                    next.controller().prepare()
                    next.controller().show(true, giftAssets, true, true, false)
                }
                completePlaybackWithGuide(next, giftAssets)
                return
            }

            next.controller().prepare()
            // When no room is found in the global data channel, 0 is sent as the room ID.
            val room = DataChannelGlobal.LLILLJJLI.cd0(RoomKey::class.java) as Room?
            GiftLookup.fetchFromServer(
                4,
                room?.id ?: 0L,
                relatedIds,
                AssetsPrepareCallback(next, this, fromCache)
            )
        }
    }
}
