/*
 * Builds the editor's node model from an engine snapshot by copying task and parallel sections
 * into their working types.
 */
package app.ui

/**
 * 节点数据
 */
data class State2(val id: Long, val stateType: String, val taskStateData: TaskStateData?, val parallelStateData: ParallelStateDraft?) {
    /**
     * Each field is copied one to one. When the snapshot lacks a section, a placeholder is used
     * instead, with next, version and minAppVersion at -1, an empty name and empty lists. Both
     * properties are therefore non-null after this constructor, even though their types allow
     * null.
     */
    constructor(snapshot: StateSnapshot2) : this(
        snapshot.id,
        snapshot.stateType,
        snapshot.taskStateData?.let { TaskStateData(
                it.next,
                it.end,
                it.name,
                it.comment,
                it.prev,
                it.version,
                it.minAppVersion,
                it.parameter,
                it.conditions
            ) } ?: TaskStateData(
            -1,
            false,
            "",
            null,
            listOf(),
            -1,
            -1,
            null,
            null
        ),
        snapshot.parallelStateData?.let { ParallelStateDraft(
                it.next,
                it.end,
                it.comment,
                it.tips,
                it.conditions,
                it.autoRunMode,
                it.prev,
                it.branches
            ) } ?: ParallelStateDraft(
            -1,
            false,
            null,
            null,
            null,
            null,
            listOf(),
            listOf()
        )
    )

    override fun toString(): String =
        "SyeState(id=$id, stateType=$stateType, taskStateData=$taskStateData, parallelStateData=$parallelStateData)"
}
