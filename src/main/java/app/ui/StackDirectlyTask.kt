/*
 * A two-task chain step in which getStartTask returns topTask and getTopTask returns midTask.
 */
package app.ui

data class StackDirectlyTask(
    val topTask: PublishTask3? = null,
    val midTask: PublishTask3? = null
): PublishTaskChain() {

    override fun getTopTask(): PublishTask3? = midTask

    override fun getStartTask(): PublishTask3? = topTask

    override fun toString(): String = "StackDirectly(topTask=$topTask, midTask=$midTask)"
}
