/*
 * Decides whether a sticker gift's Lynx guide may be shown, and registers its dismiss listener.
 * canShowGuide checks in order: a guide schema, a running live session, the app in the foreground,
 * downgrade switches, then frequency control. Frequency control means a minimum interval since the
 * last showing and a maximum show count, both read from a per-gift Pair in EventBus.giftMap.
 * StickerGiftHandler also calls isReachMaxTime on its own before preloading a guide.
 */
package app.ui

import com.bytedance.android.livesdk.DismissGiftLynxView
import com.bytedance.android.livesdk.livesetting.gift.GiftStickerShowLynxGuideSettings
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.concurrent.TimeUnit

object StickerGuidanceHelper {

    const val DEFAULT_FLAG = 0

    fun canShowGuide(stickerState: GiftEffectState): Boolean{
        val lynxGuide =stickerState.stickerExtra?.lynxGuide?.schema
        if (!ViewUtils.hasText(lynxGuide)) {
            return false
        }
        if (!LiveUtils.isLiveRunning()) {
            return false
        }
        //app在后台
        if (!Broker.getService(IHostAppContext::class.java).isAppForeground) {
            return false
        }

        val forceDownGrade = LiveSwitchFlags.downgraded
        // Downgrade is either forced by LiveSwitchFlags or reported for the given key. When it
        // applies, the code logs on a background executor and reports a render error before
        // refusing.
        val downGrade = forceDownGrade ||
            GiftDowngradeManager.checkDowngrade("live_gift_overload_downgrade_lynx_gift_enable")
        if (downGrade) {
            SystemExecutors.execute {
                Logger.w("StickerEffectGuidanceHelper", "canShowGuide trigger downgrade", null)
            }
            GiftEffectOpenLynxReporter.reportRenderError(
                4,
                "sticker_effect_show_guide",
                -1L,
                "trigger downgrade"
            )
            return false
        }
        //不需要频控，直接展示
        val settings = GiftStickerShowLynxGuideSettings
        // When frequency control is ignored, neither the interval nor the count is checked.
        if (settings.ignoreFrequencyControl()) {
            return true
        }

        //检查当前礼物的展示时间，没有达到一个时间间隔就不需要展示Lynx
        try {
            // For this gift the pair holds the show count first and a timestamp second. A missing
            // map or entry skips the interval check, and a failed cast is logged and treated as
            // passing.
            val cacheMap = EventBus.giftMap.get() as Map<*, *>?
            val pair = cacheMap?.get(stickerState.giftId) as Pair<*, *>?
            if (pair != null) {
                val secondValue = pair.second as Long? ?: DEFAULT_FLAG.toLong()
                // For example, showIntervalInMinute 30 gives 1800 seconds, or 1,800,000 ms, so a
                // timestamp from 10 minutes ago still refuses the guide.
                val delta = (settings.showIntervalInMinute * 60).toLong()
                val intervalTime = TimeUnit.SECONDS.toMillis(delta)

                if (secondValue + intervalTime > TimeUtils.now()) {
                    return false
                }
            }
        } catch (throwable: Throwable) {
            Logger.w("StickerEffectGuidanceHelper", "canShowGuide error", throwable)
        }

        // 检查当前展示的数量，是否没超过最大展示次数
        return !isReachMaxTime(stickerState)
    }


    fun bindDismissListener(stickerState: GiftEffectState?, dLiveChannel: DataChannel?) {
        if (dLiveChannel == null) {
            return
        } else if (stickerState == null) {
            return
        } else {
            // Only a non-empty schema gets a listener; a null or empty schema, like a null channel
            // or state, returns without registering.
            val guideSchema = stickerState.stickerExtra?.lynxGuide?.schema
            if (guideSchema != null) {
                if (guideSchema.isEmpty()) {
                    return
                }
                dLiveChannel.Py0(
                    DismissGiftLynxView::class.java,
                    GuideDismissObserver(stickerState)
                )
            }
        }
    }

    /**
     * 礼物最大被展示次数的限制
     */
    fun isReachMaxTime(stickerState: GiftEffectState?): Boolean {
        // Returns false for a null state, when frequency control is ignored, when no entry is
        // recorded, or when reading the map fails. For example, maxShowCount 3 with a recorded
        // count of 3 returns true.
        if (stickerState == null) return false
        //不需要频控，直接展示
        val settings = GiftStickerShowLynxGuideSettings
        if (settings.ignoreFrequencyControl()) {
            return false
        }
        try {
            val cacheMap = EventBus.giftMap.get() as Map<*, *>?
            val pair = cacheMap?.get(stickerState.giftId) as Pair<*, *>?
            if (pair != null) {
                val firstValue = pair.first as Long? ?: DEFAULT_FLAG.toLong()

                val delta = (settings.maxShowCount.toLong())
                if (firstValue >= delta) {
                    return true
                }
            }
        } catch (throwable: Throwable) {
            Logger.w("StickerEffectGuidanceHelper", "isReachMaxTime error", throwable)
        }
        return false
    }
}
