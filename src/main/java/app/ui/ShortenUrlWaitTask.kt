/*
 * Starts ShortenUrlRequest on appScope and suspends until it finishes. The job belongs to
 * appScope, so cancelling the caller, for example through ShortenUrlTask's timeout, ends the wait
 * but not the request.
 */
package app.ui

import kotlinx.coroutines.launch

class ShortenUrlWaitTask(
    private val urlHolder: ValueHolder<String>,
    private val req: String,
    private val host: String,
    private val onResult: ValueHolder<String>,
    private val isCache: Boolean,
    private val cacheExpireDuration: Int
) {
    suspend fun run() {
        val job = appScope.launch {
            ShortenUrlRequest(
                urlHolder, req, host, onResult,
                isCache, cacheExpireDuration
            ).run()
        }
        job.join()
    }
}
