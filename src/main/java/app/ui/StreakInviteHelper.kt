/*
 * Gates streak invite dialogs on an experiment threshold that is read once and clamped to zero or
 * more.
 */
package app.ui

internal object StreakInviteHelper {
  private val threshold by lazy {
    ImExperimentHelper.getStreakInviteDialogThreshold().coerceAtLeast(0)
  }

  val excludedLocales =
    listOf("ar", "fil-PH", "el-GR")

  val isUnlocked: Boolean
    get() = threshold > 0

  fun isEligible(conversationCore: ActivityFlag): Boolean {
    val page = conversationCore
    if (page == ActivityFlag.NEW_ACTIVITY || page == ActivityFlag.AGGREGATE_PAGE) {
      // Only left-to-right layouts with a threshold of 3 or more qualify, so a threshold of 2
      // unlocks but never qualifies.
      if (!AppContextHolder.instance.isRtl() && threshold >= 3) {
        return true
      }
    }
    return false
  }
}
