/*
 * Runs the Spark warmup bridge on an IO coroutine and exposes its progress as task state. The
 * state is READY before prepare, PENDING while the warmup runs and DONE after it finishes.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SparkWarmupTask : PreWarmTask {
    override val type = PreWarmType.COMMON

    override val tag: String = "sparkWarmupTask"

    /**
     * Null means prepare has not run yet.
     */
    private var warmupDone: Boolean? = null

    override fun prepare(context: PreWarmContext): String {
        // Set before launching, so state reads PENDING right after prepare returns.
        warmupDone = false
        CoroutineScope(Dispatchers.IO).launch {
            SparkWarmupBridge.doWarmup()
            warmupDone = true
        }
        return tag
    }

    override fun state(context: PreWarmContext): TaskState {
        return when (warmupDone) {
            null -> {
                TaskState.READY
            }

            false -> {
                TaskState.PENDING
            }

            else -> {
                TaskState.DONE
            }
        }
    }
}
