/*
 * Picks the next animation state string for a pet by comparing the previous and new snapshots,
 * keeping the stored state when no rule applies. The checks run in a fixed order, so the first
 * match wins: missing old state, inactive new pet, activation, a newer hatch timestamp,
 * first-to-second hatching stage, then a level rise. Streak activity from StreakDataCache decides
 * between "enter" and "enter_finish" in both entry cases.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData

object StreakPetAnimStateCalculator {

    /**
     * 计算宠物动画状态（enter/level__x）
     */
    fun computeAnimState(
        oldPetData: StreakPetData?,
        newPetData: StreakPetData
    ): String {
        val streakData = StreakDataCache.getStreakData(newPetData.conversationId)
        // A null old snapshot and an empty stored state are handled the same way.
        if (oldPetData == null || oldPetData.streakPetAnimState.isEmpty()) {
            // 默认播 enter，如果当前续火结束，直接跳到结束状态
            return if (streakData.isStreakActive()) {
                "enter"
            } else "enter_finish"
        }
        var oldAnimState = oldPetData.streakPetAnimState
        // An inactive new pet always gets "enter", whatever the streak state.
        if (newPetData.status != StreakPetStatusType.StreakPetStatus_Active.value) {
            // 非活跃宠物
            return "enter"
        }
        if (newPetData.status == StreakPetStatusType.StreakPetStatus_Active.value &&
            oldPetData.status != StreakPetStatusType.StreakPetStatus_Active.value
        ) {
            // 非活跃变活跃，走 enter 逻辑，但是如果当前已失效，直接跳到结束状态
            return if (streakData.isStreakActive()) {
                "enter"
            } else
                "enter_finish"
        }

        if (newPetData.hatchingTimestampInSeconds > oldPetData.hatchingTimestampInSeconds) {
            // 孵化时间戳更新，直接跳到结束状态
            return "enter_finish"
        }

        if (oldPetData.subStatus == StreakPetSubStatus.StreakPetSubStatus_Hatching1.value &&
            newPetData.subStatus == StreakPetSubStatus.StreakPetSubStatus_Hatching2.value
        ) {
            // 孵化1 => 孵化2，播孵化动画
            return "hatching_upgrade"
        }

        val oldLevel = computeLevel(oldPetData)
        val newLevel = computeLevel(newPetData)

        // A level rise only overrides states already in the level or finish family. For example,
        // old "level_finish_2" with levels 2 to 3 yields "level__3", while old "enter" is kept
        // unchanged.
        val levelUpgrade = oldAnimState.startsWith("level__") ||
                oldAnimState.startsWith("level_finish_") ||
                oldAnimState == ("enter_finish")

        if (newLevel > oldLevel && levelUpgrade) {
            // 如果此前是升级动画，判定升级等级，覆盖旧升级动画
            oldAnimState = "level__$newLevel"
        }

        return oldAnimState
    }
}
