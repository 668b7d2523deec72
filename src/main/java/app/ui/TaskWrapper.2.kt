/*
 * Pairs a scene, a preload task and a runnable with a mutable priority that orders wrappers
 * highest first.
 */
package app.ui

data class TaskWrapper(
    val scene: TaskScene<*>,
    val task: PreloadTask26<*>,
    val action: Runnable,
    var priority: Float = 0f
) : Comparable<TaskWrapper> {
    // Higher priority sorts first.
    override fun compareTo(other: TaskWrapper): Int {
        return java.lang.Float.compare(other.priority, this.priority)
    }
}
