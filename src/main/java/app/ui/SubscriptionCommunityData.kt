/*
 * Groups the state of a subscription community into one immutable value: pinned perks, tips,
 * subscriber counts, goals, sub-only config, timer, gift subscription, banner, milestone, red dot,
 * queue flag and transaction tips.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.LiveSubOnlyConfig
import com.bytedance.android.livesdk.chatroom.api.RedDot
import com.bytedance.android.livesdk.chatroom.api.SubMilestoneInfo
import com.bytedance.android.livesdk.chatroom.api.TimerDetail
import com.bytedance.android.livesdk.chatroom.api.UpdateTips
import com.bytedance.android.livesdk.subscribe.model.SubLiveBanner
import com.bytedance.android.livesdk.subscribe.model.gift.SubGifInfo
import webcast.api.sub.PerksPinPanel
import webcast.api.sub.SubGoal
import webcast.api.sub.SubscriberCountInfo
import webcast.api.sub.Tip

data class SubscriptionCommunityData(
    val perksPinPanel: PerksPinPanel?,
    val tip: Tip?,
    val countInfo: List<SubscriberCountInfo>?,
    val subGoal: SubGoal?,
    val hasPastGoal: Boolean,
    val liveSubOnlyConfig: LiveSubOnlyConfig?,
    val timerDetail: TimerDetail?,
    val enableSubWave: Boolean,
    val giftSub: SubGifInfo?,
    val banner: SubLiveBanner?,
    val milestoneInfo: SubMilestoneInfo?,
    val anchorSendSubGiftAuth: Boolean,
    val redDotForSpace: RedDot?,
    @JvmField val hasQueue: Boolean,
    val transactionTips: List<UpdateTips>?
)
