/*
 * Runs a suspending network block under a ten-second limit.
 */
package app.ui

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

internal class SafeNetworkRunner {

    suspend fun <T> runNetworkSafely(block: suspend () -> T): T? {
        return try {
            withTimeout(10000L) { block() }
        } catch (e: TimeoutCancellationException) {
            SafeMixStudioNetworkAPIImpl.logger.e("MixStudioNetworkApi", "runNetWorkSafely: ${e.message}")
            null
        }
    }
}
