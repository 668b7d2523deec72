package app.ui

import callbacks.ScoreToastRunnable
import android.os.Handler
import android.os.Looper
import com.bytedance.android.livesdk.ExclusiveGiftUnlockEvent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftsInfo
import com.bytedance.android.livesdk.gift.model.SendGiftResult
import com.bytedance.android.livesdk.gift.model.TeamRankProgress
import com.bytedance.android.livesdk.livesetting.creatorteam.LiveCreatorTeamTaskPanelOptimization
import com.bytedance.android.livesdk.livesetting.gift.TeamGiftDelayUnlockImSetting
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.jvm.internal.AFwS193S0000000_17
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.TimeUnit

/**
 * 组队任务送礼积分提示的队列管理，以及限时奖励礼物的计时。
 */
class TeamRankGiftQueue {
    var isActive = false
    var rankCallback: RankCallback2? = null

    // 提示队列与主线程 Handler
    val queue: Queue<ToastInfo4> = LinkedList()
    var isDisplaying = false
    var mainHandler: Handler? = null

    // 限时奖励礼物、礼物缓存、计时器与待解锁礼物
    val limitedTimeGifts = mutableMapOf<Long, GiftsInfo.LimitedTimeRewardGiftInfo>()
    val giftCache = mutableMapOf<Long, Gift>()
    val lockedGiftIds = mutableSetOf<Long>()
    val giftTimers = mutableMapOf<Long, TimerHandle>()
    val pendingIds = mutableSetOf<Long>()
    // 组队任务进度
    var teamRankProgress: TeamRankProgress? = null

    /**
     * 取出队首提示并按礼物数量（秒）延时调度；队列为空时清理 Handler。
     */
    fun processNext() {
        if (queue.size <= 0) {
            clearHandler()
            return
        }
        if (mainHandler == null) {
            mainHandler = BPEAHandler(Looper.getMainLooper())
        }

        val toast = queue.poll() ?: return
        val toastText = if (LiveCreatorTeamTaskPanelOptimization.enablePanelOptimization() && TextChecks.isNotEmpty(toast.content)) {
            toast.content
        } else if (toast.giftId == 7934L) {
            fallbackTemplate.value
        } else if (toast.isHighlight) {
            TTLiveSDKDelegate.formatString(teamTemplateHighlight.value, toast.score)
        } else {
            TTLiveSDKDelegate.formatString(teamTemplateNormal.value, toast.score)
        }

        // 标记为显示中后再调度
        isDisplaying = true
        val delayMillis: Long = toast.count.toLong() * 1000L
        mainHandler?.let { handler ->
            TTLiveSDKDelegate.postDelayed(delayMillis, handler, ScoreToastRunnable(toast, this, toastText, 1))
        }
    }

    fun clearHandler() {
        mainHandler?.removeCallbacksAndMessages(null)
        mainHandler = null
        isDisplaying = false
    }

    fun isTeamGift(giftId: Long): Boolean {
        return teamRankProgress?.giftIds?.contains(giftId) ?: false
    }

    fun unlockPendingGifts() {
        try {
            if (!TeamGiftDelayUnlockImSetting.isEnabled()) {
                return
            }
            val iterator = pendingIds.iterator()
            while (iterator.hasNext()) {
                val giftId = iterator.next()
                GiftManager.inst().findGiftById(giftId)?.let { gift ->
                    val lock = gift.giftSubInfo
                    if (lock != null && !lock.mLock) {
                        val event = ExclusiveGiftUnlockEvent()
                        event.value = gift
                        LiveDataBus.getInstance().post(event)
                        iterator.remove()
                    }
                }
            }
        } catch (throwable: Throwable) {
            ErrorReporter.report(throwable)
        }
    }

    fun onGiftSent(
        data: SendGiftResult,
        giftCount: Int?,
        dataChannel: DataChannel?,
        room: Room?,
        isFansVip: Boolean?,
        isFansGroup: String?,
    ) {
        val targetRoom = DataChannelGlobal.INSTANCE.get(RoomKey::class.java) as Room?
        if (targetRoom == null || room == null || targetRoom.id != room.id) {
            return
        }
        val count = if (giftCount != null && giftCount > 1) giftCount else 1

        data.teamRankProgress?.let { progress ->
            updateTeamRankProgress(progress)
            if (isTeamGift(data.mGiftId)) {
                when {
                    LiveCreatorTeamTaskPanelOptimization.enablePanelOptimization() -> {
                        if (TextChecks.isNotEmpty(data.fansClubInfo?.fansGiftToast)
                            && (isFansVip != true || (isFansGroup != "before" && isFansGroup != "sleeping"))) {
                            val toast = ToastInfo4(
                                progress.contributedScore, count, false,
                                data.mGiftId, dataChannel?.get(RoomChannel::class.java) as Room?,
                                content = data.fansClubInfo?.fansGiftToast
                            )
                            queue.add(toast)
                            if (!isDisplaying) {
                                processNext()
                            }
                        }
                    }

                    else -> {
                        // 任务已达标时提示贡献积分，否则提示本次增量
                        val addScore = progress.addScore
                        val currentTeamTaskProgress = teamRankProgress
                        if (addScore > 0) {
                            if (currentTeamTaskProgress == null || currentTeamTaskProgress.currentNumber < currentTeamTaskProgress.targetNumber) {
                                // 未达标：提示增量
                                val toast = ToastInfo4(
                                    count = count,
                                    dataChannel = dataChannel?.get(RoomChannel::class.java) as Room?,
                                    giftId = data.mGiftId,
                                    score = addScore,
                                    isHighlight = false
                                )
                                queue.add(toast)
                                if (!isDisplaying) {
                                    processNext()
                                }
                            } else {
                                // 已达标：提示贡献积分
                                val contributed = progress.contributedScore
                                if (contributed > 0) {
                                    val toast = ToastInfo4(
                                        count = count,
                                        dataChannel = dataChannel?.get(RoomChannel::class.java) as Room?,
                                        giftId = data.mGiftId,
                                        score = contributed,
                                        isHighlight = true
                                    )
                                    queue.add(toast)
                                    if (!isDisplaying) {
                                        processNext()
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    fun updateTeamRankProgress(progress: TeamRankProgress?) {
        val current = teamRankProgress
        if (progress == null) {
            return
        }
        if (current == null) {
            teamRankProgress = progress
            return
        }
        if (progress.timestamp >= current.timestamp) {
            teamRankProgress = progress
        }
    }

    fun setLimitedTimeGifts(rewardInfo: List<GiftsInfo.LimitedTimeRewardGiftInfo>?) {
        limitedTimeGifts.clear()
        giftTimers.values.forEach { timer ->
            CommonUtils.disposeSafely(timer)
        }
        giftTimers.clear()
        rewardInfo?.forEach { limited ->
            limitedTimeGifts[limited.giftId] = limited
            val expire = limited.validEnd - (TimeUtils.currentTimeMillis() / 1000L)
            if (expire > 0) {
                giftTimers[limited.giftId] = TimerObservable.timer(expire, TimeUnit.SECONDS).subscribe {
                    limitedTimeGifts.remove(limited.giftId)
                    giftTimers.remove(limited.giftId)
                }
            }
        }
    }

    companion object {
        @JvmField
        val teamTemplateHighlight: LazyValue<String> = LazyFactory.create(AFwS193S0000000_17.`get$arr$`(243))

        @JvmField
        val teamTemplateNormal: LazyValue<String> = LazyFactory.create(AFwS193S0000000_17.`get$arr$`(241))

        @JvmField
        val fallbackTemplate: LazyValue<String> = LazyFactory.create(AFwS193S0000000_17.`get$arr$`(244))

        @JvmField
        val specialTemplate: LazyValue<String> = LazyFactory.create(AFwS193S0000000_17.`get$arr$`(242))
    }
}
