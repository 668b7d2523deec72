/*
 * Turns the engine's callback-based search into a suspending call that returns candidates plus two
 * timing values. With null or empty params it skips the search and returns the given items with
 * zero timings.
 */
package app.ui

import kotlin.jvm.internal.AwS631S0100000_1
import kotlinx.coroutines.suspendCancellableCoroutine

class SocialSearchCoroutine(
    private val engine: SearchEngine,
    private val keyword: String,
    private val items: List<MatchCandidate>,
    private val params: Map<String, Any>?
) {
    suspend fun run(): Triple<List<MatchCandidate>, Double, Double> {
        TraceSection.begin("SocialSearchHelperKt@3354.performSocialSearch\$2")
        val outcome = try {
            if (params == null || params.isEmpty()) {
                Triple(items, 0.0, 0.0)
            } else {
                // Suspends until the callback object resumes the continuation; only the keyword is
                // passed to the engine, not items.
                val result = suspendCancellableCoroutine<Triple<List<MatchCandidate>, Double, Double>> { continuation ->
                    engine.search(keyword, AwS631S0100000_1(continuation, 3))
                }
                Triple(result.first, result.second, result.third)
            }
        } catch (e: Exception) {
            // Any exception, cancellation included, yields an empty list with zero timings.
            Triple(emptyList<MatchCandidate>(), 0.0, 0.0)
        }
        TraceSection.end("SocialSearchHelperKt@3354.performSocialSearch\$2")
        return outcome
    }
}
