/*
 * Runs ShortenUrlWaitTask with a 3 second limit and swallows any exception, including the timeout,
 * so callers never see a failure.
 */
package app.ui

import kotlinx.coroutines.withTimeout

class ShortenUrlTask(
    private val urlHolder: ValueHolder<String>,
    private val req: String,
    private val host: String,
    private val onResult: ValueHolder<String>,
    private val isCache: Boolean,
    private val cacheExpireDuration: Int
) {
    suspend fun run() {
        try {
            // withTimeout throws TimeoutCancellationException, a subclass of Exception, which the
            // catch below absorbs.
            withTimeout(3000L) {
                ShortenUrlWaitTask(
                    urlHolder, req, host, onResult,
                    isCache, cacheExpireDuration
                ).run()
            }
        } catch (e: Exception) {
            // timeouts and failures are ignored
        }
    }
}
