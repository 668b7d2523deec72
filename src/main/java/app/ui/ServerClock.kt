package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.INetwork
import com.ss.android.ugc.aweme.offline.mocktime.IMockTimeService

object ServerClock {
    /**
     * Prefers calibrated time, then network time, then the device clock. A calibrated value of 0
     * counts as not yet set.
     */
    @JvmStatic
    fun getServerTime(): Long {
        val mockTimeService = pluggableSpi(IMockTimeService::class.java)
        mockTimeService?.isOpen
        var result = DefaultActivityTimeManager.calibratedTime
        if (result == 0L) {
            // No calibrated time yet: use the network time, or the local clock without a network service
            val it = pluggableSpi(INetwork::class.java) ?: return System.currentTimeMillis()
            result = it.networkTime
        }
        return result
    }
}
