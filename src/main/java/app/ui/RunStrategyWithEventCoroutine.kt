/*
 * Runs a strategy through the event pipeline and suspends until its result arrives: a callback
 * matched by a fresh id completes a deferred, the event work is launched separately, and the
 * registration is cancelled however the wait ends.
 */
package app.ui

import com.bytedance.android.starship.strategy.CancelableJob
import java.util.UUID
import kotlinx.coroutines.launch

class RunStrategyWithEventCoroutine(
    private val strategyGraph: StrategyRequest,
    private val request: StrategyGraphContainer,
    private val pair: Pair<String, Map<String, Any?>>
) {
    suspend operator fun invoke(): ExtrasHolder {
        TraceLogger.begin("StrategyGraphContainer@a2bb.runStrategyWithEvent$result$1$1")
        var job: CancelableJob? = null
        return try {
            val deferred = CompletableDeferredFactory.create<ExtrasHolder>()
            // Identifies this run so that only its own result completes the deferred
            val id = UUID.randomUUID().toString()
            // Registered before any work starts so a fast result is not missed; results carrying
            // other ids are ignored.
            job = request.registerStrategyCallback(
                strategyGraph
            ) { requestId, result -> if (requestId == id) deferred.complete(result) }
            val event = pair.first
            val params = pair.second
            // An event with no subject completes at once with an error such as "Event error:X, No
            // strategy needed."
            if (StrategyEventDispatcher.eventSubjects[event] == null) {
                deferred.complete(
                    StrategyErrors.createError(
                        StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                .append("Event error:")
                                .append(pair.first)
                                .append(", No strategy needed.")
                        )
                    )
                )
            } else {
                // Launched on the dispatcher's own scope, not as a child of this coroutine.
                StrategyEventDispatcher.scope.launch {
                    StrategyEventCoroutine(
                        event,
                        id,
                        params
                    )()
                }
            }
            deferred.await()
        } finally {
            // Runs on success, failure or cancellation; job stays null if registration threw.
            job?.cancel()
        }.also {
            TraceLogger.end("StrategyGraphContainer@a2bb.runStrategyWithEvent$result$1$1")
        }
    }
}
