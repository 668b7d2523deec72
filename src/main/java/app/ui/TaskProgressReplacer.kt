/*
 * Replaces the text "1000" with the progress of the given achievement's first task, as a whole
 * number string; every other text is returned unchanged.
 */
package app.ui

import alrelin.api.anchor_data.FinishEncourageLiveAchievement
import alrelin.api.anchor_data.FinishEncourageTask

class TaskProgressReplacer(
  lottieAnimationView: LottieAnimationView,
  private val achievement: FinishEncourageLiveAchievement?,
) : CampaignTextProcessor(lottieAnimationView) {
  override fun processText(
      key: String,
      value: String,
  ): String {
    var text = value
    if (value == "1000") {
      var progress: String
      val taskList = achievement?.taskList
      // A missing achievement or task list, a first item that is not a FinishEncourageTask, or a
      // null progress all give "0".
      if (taskList == null) {
        progress = "0"
      } else {
        val task =
            ListUtils17.getOrNull(0, taskList)
                as? FinishEncourageTask
        val rawProgress = task?.progress
        if (rawProgress == null) {
          progress = "0"
        } else {
          // toInt turns the progress into an Int first, so the text never shows a fractional part.
          progress = rawProgress.toInt().toString()
        }
      }
      text = progress
    }
    return text
  }
}
