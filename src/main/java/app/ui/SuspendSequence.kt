/*
 * Runs steps one after another, feeding each step's output into the next one.
 */
package app.ui

object SuspendSequence {

    /**
     * 按顺序执行一组 suspend 步骤，最后执行 block，任一步失败则执行 onError
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun runSuspendSequence(
        steps: List<SuspendStep<*, *>>,
        block: suspend () -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            // The first step always receives null. The last step's output is discarded.
            var input: Any? = null
            for (step in steps) {
                input = (step as SuspendStep<Any?, Any?>).invoke(input)
            }
            block()
        } catch (e: Exception) {
            onError(e)
        }
    }
}
