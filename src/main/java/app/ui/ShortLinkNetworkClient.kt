/*
 * Sends short-link requests through the executor found via pluggableSpi.
 */
package app.ui

import com.bytedance.kmp.network.runtime.IKMPNetworkExecutor
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object ShortLinkNetworkClient {
    suspend fun execute(request: ShortLinkNetworkRequest): ShortLinkNetworkResponse {
        // A missing executor or a null result returns an error-message response instead of
        // throwing.
        val executor = pluggableSpi(IKMPNetworkExecutor::class.java)
            ?: return ShortLinkNetworkResponse("Internal Error: KMP network executor SPI not found")

        return executor.execute(request)
            ?: ShortLinkNetworkResponse("Internal Error: KMP network executor SPI not found")
    }
}
