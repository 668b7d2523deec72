/*
 * Asks the strategy service whether to show the go-live tooltip, sending the locally stored show
 * record stamped with the current time in seconds. A positive next-show time is saved per user and
 * ends the flow; otherwise the tooltip is shown only for decision 1 and an allowed tooltip type.
 */
package app.ui

import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.live.skylight.SkylightContainerManager

/**
 * 带上本地展示记录请求展示策略:有下次可展示时间则记录下来,否则按策略决定是否展示开播气泡。
 */
suspend fun SkylightContainerManager.runShowTooltipIfNeeded() {
    // Expired entries are pruned before the record is serialized, so they are not sent.
    TooltipRecordStore.pruneExpiredRecords()
    TooltipRecordStore.cachedRecord.curClientTimeStamps =
        System.currentTimeMillis() / 1000
    val strategyData = StrategyReporter.fetchCheckData(
        GsonProtectorUtils.toJson(
            OutreachGsonHolder.gson,
            TooltipRecordStore.cachedRecord
        )
    ) ?: return
    // Checked after the network call, so an animation that started while waiting still cancels the
    // tooltip.
    if (isAnimating()) {
        return
    }
    val showMode = strategyData.showMode
    val nextCanShowTimestamp = showMode?.topliveTooltip?.nextCanShowTimestamp ?: 0L
    // The time is kept under the current user ID and the record is saved, with no tooltip shown.
    if (nextCanShowTimestamp > 0L) {
        val pref = LiveLocalPrefs.tooltipNextCanShowTime
        val currentUserId = UserService.getInstance().user().getCurrentUserId()
        pref.getValue().put(currentUserId, nextCanShowTimestamp)
        pref.save()
        TooltipRecordStore.pruneExpiredRecords()
        TooltipRecordStore.saveRecord()
        return
    }
    if (strategyData.decision != 1L) {
        return
    }
    val tooltipType = showMode?.topliveTooltip?.tooltipType ?: 0
    // Types not in the allowed list are dropped, and a missing type is treated as 0.
    if (StrategyReporter.allowedTooltipTypes.indexOf(tooltipType) < 0) {
        return
    }
    realShowGoLiveTooltip(strategyData)
}
