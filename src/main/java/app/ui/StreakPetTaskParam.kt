/*
 * Adapts a StreakPetTaskData to ITTMParamData and answers typed lookups by string key. getType
 * returns the constant 2, and getInputData hands back the wrapped task data itself.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetTaskData
import com.tiktok.ttm.ttmparam.ITTMParamData

data class StreakPetTaskParam(
    val taskData: StreakPetTaskData
) : ITTMParamData() {

    override fun getType(): Int = 2

    override fun getInputData(): Any = taskData

    /**
     * defValue is not used, so an unknown or null key returns 0L. For example, "reward_points"
     * with rewardPoints 5 gives 5L.
     */
    override fun getIntValue(key: String?, defValue: Int): Long {
        return when (key) {
            "reward_points" -> taskData.rewardPoints.toLong()
            // completion is reported as 1 or 0
            "completed" -> if (taskData.completed) 1L else 0L
            else -> 0L
        }
    }

    /**
     * "description" is the only key it knows; any other key, including null, returns an empty
     * string, and defValue is not used.
     */
    override fun getStringValue(key: String?, defValue: Int): String {
        return when (key) {
            "description" -> taskData.description
            else -> ""
        }
    }

    override fun toString(): String = "StreakPetTaskParamModel(taskData=$taskData)"
}
