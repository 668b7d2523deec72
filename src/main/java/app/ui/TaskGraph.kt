/*
 * Keeps task ids with dependency edges in both directions and rejects any edge that would close a
 * cycle. dependencies maps a task to the tasks it needs, and dependents holds the reverse. addTask
 * must register both ids before addDependency can link them. The companion's visit walks
 * dependencies depth-first to build an order in which each task follows the tasks it needs.
 */
package app.ui

class TaskGraph {
    private val taskIds = mutableSetOf<String>()
    private val dependencies = mutableMapOf<String, MutableSet<String>>()
    private val dependents = mutableMapOf<String, MutableSet<String>>()

    fun addTask(task: BaseTask) {
        // Adding a duplicate task keeps the edge sets it already has.
        taskIds.add(task.taskId)
        if (!dependencies.containsKey(task.taskId)) {
            dependencies[task.taskId] = mutableSetOf()
        }
        if (!dependents.containsKey(task.taskId)) {
            dependents[task.taskId] = mutableSetOf()
        }
    }

    fun addDependency(from: String, to: String) {
        if (from !in taskIds || to !in taskIds) {
            throw IllegalArgumentException("Task not found: $from or $to")
        }
        // Looks for a path from the target back to the source. With A -> B already present, adding
        // B -> A finds A's dependency B and throws. A self edge, A -> A, also throws.
        if (wouldCreateCycle(from, to)) {
            throw IllegalStateException("Adding dependency would create a cycle: $from -> $to")
        }
        dependencies.getOrPut(from) { mutableSetOf() }.add(to)
        dependents.getOrPut(to) { mutableSetOf() }.add(from)
    }

    private fun wouldCreateCycle(from: String, to: String): Boolean {
        fun reachable(start: String, visited: MutableSet<String>): Boolean {
            if (start == from) return true
            if (start in visited) return false
            visited.add(start)
            val deps = dependencies[start] ?: return false
            return deps.any { reachable(it, visited) }
        }
        return reachable(to, mutableSetOf())
    }

    companion object {
        // Depth-first visit that appends each allowed task after its dependencies.
        fun visit(
            visiting: MutableSet<String>,
            visited: MutableSet<String>,
            allowedIds: Set<String>,
            g: TaskGraph,
            result: MutableList<String>,
            id: String
        ) {
            if (id in visiting) throw IllegalStateException("Cycle detected in dependency graph")
            // A task outside allowedIds is skipped together with its dependencies. With A -> B ->
            // C and only A and C allowed, visiting A yields just [A].
            if (id in visited || id !in allowedIds) return
            visiting.add(id)
            g.dependencies[id]?.forEach { visit(visiting, visited, allowedIds, g, result, it) }
            visiting.remove(id)
            visited.add(id)
            result.add(id)
        }
    }
}
