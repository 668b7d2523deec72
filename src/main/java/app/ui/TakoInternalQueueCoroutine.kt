/*
 * Drains TakoMessageJob's queues: queued jobs run inline, and each background job gets its own
 * coroutine on backgroundDispatcher.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun takoInternalQueue() { TraceSection.begin("MessageJob\$TakoActionQueue@8c1b.internalQueue\$2")
    while (true) {
        val s = TakoMessageJob.queue.poll()
        if (s != null) {
            s.doRun()
            continue
        }
        val s2 = TakoMessageJob.backgroundQueue.poll()
        if (s2 != null) {
            CoroutineScope(TakoMessageJob.backgroundDispatcher).launch {
                // The argument type picks the TakoMessageJob overload of internalQueue.
                internalQueue(s2)
            }
        } else {
            // Clearing started marks the loop stopped once both queues are empty.
            TakoMessageJob.started = false
            break
        }
    }
    TraceSection.end("MessageJob\$TakoActionQueue@8c1b.internalQueue\$2")
}
