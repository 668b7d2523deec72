/*
 * Snapshot of one node as returned by the engine; toDto copies it field by field into the State3
 * transfer types for sending back to the engine.
 */
package app.ui

/**
 * 节点数据快照
 */
data class StateSnapshot2(
    val id: Long,
    val stateType: String,
    val taskStateData: TaskStateData2?,
    val parallelStateData: ParallelStateData?
) {
    /**
     * Unlike State2's snapshot constructor, a missing task or parallel section stays null here
     * instead of being filled with placeholder values, so receivers must handle null sections.
     */
    fun toDto(): State3 = State3(
        id = id,
        stateType = stateType,
        taskStateData = taskStateData?.let {
            TaskStateData3(
                next = it.next,
                end = it.end,
                name = it.name,
                comment = it.comment,
                prev = it.prev,
                version = it.version,
                minAppVersion = it.minAppVersion,
                parameter = it.parameter,
                conditions = it.conditions
            )
        },
        parallelStateData = parallelStateData?.let {
            ParallelStateData3(
                next = it.next,
                end = it.end,
                comment = it.comment,
                tips = it.tips,
                conditions = it.conditions,
                autoRunMode = it.autoRunMode,
                prev = it.prev,
                branches = it.branches
            )
        }
    )

    override fun toString(): String =
        "SyeState(id=$id, stateType=$stateType, taskStateData=$taskStateData, parallelStateData=$parallelStateData)"
}
