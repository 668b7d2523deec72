/*
 * Identifies a task by its class and key, and holds the task instance attached to that identity.
 */
package app.ui

class TaskWrapper(
    val taskClass: Class<out Toggleable>?,
    val key: String?
) {
    var task: Task<*>? = null

    /**
     * With no class given, matching falls back to the key alone and needs a non-empty key. With a
     * class, both class and key must be equal, and two null keys count as equal.
     */
    fun matches(otherWrapper: Class<out Toggleable>?, taskKey: String?): Boolean {
        return if (otherWrapper == null) {
            taskKey?.isNotEmpty() == true && taskKey == this.key
        } else {
            this.taskClass == otherWrapper && this.key == taskKey
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskWrapper) return false
        // The held task is left out of equality and hashing, so replacing it does not move the
        // wrapper within a hash set.
        return this.taskClass == other.taskClass && this.key == other.key
    }

    override fun hashCode(): Int {
        return (this.taskClass?.hashCode() ?: 0) * 31 + (this.key?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return StringBuilderUtils.toText(
            StringBuilderUtils.newStringBuilder()
                .append("TaskWrapper(preload=").append(this.taskClass)
                .append(", key=").append(this.key).append(")")
        )
    }
}
