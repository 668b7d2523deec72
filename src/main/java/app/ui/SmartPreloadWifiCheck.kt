/*
 * Checks Wi-Fi state on the IO dispatcher, then passes the result or the thrown error to the
 * matching callback on the main dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.preload.smart.v3.SmartPreloadV3Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SmartPreloadV3Helper.checkIsWifiStateAsync() {
    runCatching {
        withContext(Dispatchers.IO) { InstantBusFactory.checkIsWifiState() }
    }.onSuccess {
        withContext(Dispatchers.Main) { onWifiStateSuccess(it) }
    }.onFailure {
        withContext(Dispatchers.Main) { onWifiStateFailure(it) }
    }
}
