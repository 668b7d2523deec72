/*
 * Waits out the strong-reminder period, then switches the badge task's red dot to the weak stage
 * and re-shows its tooltip, if any, with the new type and current badge params.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.BadgeRedDotStrongToWeakCfg
import kotlinx.coroutines.delay

/**
 * 在强提醒时长结束后，将红点子阶段切换为弱提醒。
 */
internal class StrongToWeakTask(
    private val cfg: BadgeRedDotStrongToWeakCfg,
    private val badgeTask: BaseBadgeTask
) {
    suspend fun run() {
        // A strongDuration of 3 becomes delay(3000); a null one means no wait.
        val duration = cfg.strongDuration?.times(1000) ?: 0L
        LOGGER.log("ShopByteSync BadgeTask=====  current reddot sub stage is ${badgeTask.redDotType}, will change reddot sub stage to weak will")
        delay(duration)
        badgeTask.redDotType = HandleOnUiSubStage.REDDOT_WEAK_WILL
        badgeTask.tooltipInfo?.let { tInfo ->
            badgeTask.customDotHost.showPopup(
                tInfo.copy(
                    redDotType = badgeTask.redDotType,
                    params = badgeTask.getBadgeParams()
                )
            )
        }
        LOGGER.log("ShopByteSync BadgeTask===== current reddot sub stage is ${badgeTask.redDotType}")
    }
}
