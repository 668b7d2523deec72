/*
 * Maps pet data and streak state to an integer display code. For the one-shot animations, it also
 * launches a coroutine on StreakPetManager's scope that advances the stored animation state,
 * without waiting for it, so later calls do not replay the animation. The codes returned are 3 for
 * the hide cases, 6 for hatching, 5 for enter, 4 for a level state with an active streak, 2 for a
 * pending level state or a streak status change, and 1 otherwise.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.StreakData
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData

import kotlinx.coroutines.launch

object StreakPetStatusResolver {

    /**
     * 计算宠物状态，需要时触发宠物动画
     */
    fun resolvePetStatus(
        conversationId: String,
        petData: StreakPetData,
        oldPetStatus: StreakStatus?,
        streakData: StreakData?
    ): Int {
        /**
         * 宠物消失判定
         */
        if ((streakData?.isActiveOrRestorable() == true && petData.isHidden) ||
            (petData.isEgg() && petData.isEggHidden) ||
            petData.status == StreakPetStatus.StreakPetStatus_Inactive.value
        ) {
            return 3
        }

        /**
         * 连续天数失败，宠物也隐藏
         */
        if (petData.isPet() && streakData?.isActiveOrRestorable() != true) {
            return 3
        }

        val lastPetData = petData.streakPetAnimState

        /**
         * 孵化动画判定（孵化1阶段时不显示动画，进入孵化2阶段时显示动画）
         */
        if (
            petData.isEgg() &&
            petData.subStatus == StreakPetSubStatus.StreakPetSubStatus_Hatching2.value &&
            lastPetData == "hatching_upgrade"
        ) {
            val manager = StreakPetManager.instance
            // Moves the state to "enter_finish", so the next call no longer matches the hatching
            // branch.
            manager.scope.launch {
                manager.updatePetData(conversationId) { it.copy(streakPetAnimState = "enter_finish") }
            }
            return 6
        }

        // 进入动画判定
        if (lastPetData == "enter") {
            val manager = StreakPetManager.instance
            manager.scope.launch {
                manager.updatePetData(conversationId) { it.copy(streakPetAnimState = "enter_finish") }
            }
            return 5
        }

        // 升级动画判定
        val curPetStatus = oldPetStatus ?: StreakStatus.INVALID
        val streakStatus = streakData?.getStreakStatus(false)
        // With an active streak, "level__3" is rewritten to "level_finish_3" and 4 is returned.
        // Otherwise, 2 is returned and the state is left as it is.
        if (lastPetData.startsWith("level__")) {
            if (streakStatus == StreakStatus.ACTIVE) {
                val manager = StreakPetManager.instance
                manager.scope.launch {
                    manager.updatePetData(conversationId) {
                        it.copy(streakPetAnimState = it.streakPetAnimState.replace("level__", "level_finish_"))
                    }
                }
                return 4
            }
            return 2
        }

        // 续火状态变化
        if (curPetStatus == StreakStatus.ACTIVE && streakStatus != StreakStatus.ACTIVE ||
            curPetStatus != StreakStatus.ACTIVE && streakStatus == StreakStatus.ACTIVE
        ) {
            return 2
        }

        return 1
    }

}
