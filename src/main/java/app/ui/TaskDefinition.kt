/*
 * Defines a keyed task with an optional suspend body; a missing body or a null result becomes a
 * SKIPPED result with code 1000.
 */
package app.ui

open class TaskDefinition<P>(
    open val key: StickerEventKey,
    open val timeoutMillis: Long? = null,
    open val body: (suspend TaskPayload<P>.() -> TaskRunResult?)? = null,
) {
    open suspend fun run(payload: TaskPayload<P>): TaskRunResult {
        // Copying the open property to a local lets the null check smart-cast it.
        val taskBody = body
        if (taskBody == null) {
            return createResult(payload.value, LoadStatus10.SKIPPED, 1000)
        }
        return taskBody(payload) ?: createResult(payload.value, LoadStatus10.SKIPPED, 1000)
    }

    /**
     * The base version ignores value and builds the result from key alone.
     */
    open fun createResult(value: P, status: LoadStatus10, errorCode: Int?): TaskRunResult =
        TaskRunResult(key, status, errorCode = errorCode)
}
