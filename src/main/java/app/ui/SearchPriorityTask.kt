/*
 * A prioritized unit of work, flagged to run in the background or inline.
 */
package app.ui

internal data class SearchPriorityTask(
  val priority: Int,
  val tag: String,
  val isBackground: Boolean,
  val scene: SchedulePoint,
  val task: () -> Unit,
) : Comparable<SearchPriorityTask> {
  /**
   * Reversed order: priority 5 against 2 gives 2 - 5 = -3, so 5 sorts first.
   */
  override fun compareTo(other: SearchPriorityTask): Int = other.priority - priority
}
