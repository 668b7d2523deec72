/*
 * After a one-second delay, registers a SignalCallback on StarshipEventBus and a performance data
 * provider at most once per service, inside a trace section that every exit path closes.
 */
package app.ui

import callbacks.SignalCallback

import com.bytedance.android.starship.StarshipCxxContainerImpl
import com.bytedance.android.starship.service.StarshipSdkService

object StarshipRegisterSignalTask {
    suspend fun run(service: StarshipSdkService) {
        TraceSection.begin("StarshipSdkService@2648.toRegisterSignal\$1")
        try {
            DelayHelper2.delay(1000L)
        } catch (e: Exception) {
            TraceSection.end("StarshipSdkService@2648.toRegisterSignal\$1")
            return
        }
        try {
            // Only the first caller flips the flag from false to true. It stays true even if the
            // registration below fails, so registration is never retried.
            val isFirst = service.registered.compareAndSet(false, true)
            if (!isFirst) {
                TraceSection.end("StarshipSdkService@2648.toRegisterSignal\$1")
                return
            }
            StarshipEventBus.instance.register(SignalCallback(1))
            StarshipCxxContainerImpl.registerDataProvider("performance", PerformanceDataProvider())
        } catch (e: Exception) {
            // Registration failures are ignored.
        }
        TraceSection.end("StarshipSdkService@2648.toRegisterSignal\$1")
    }
}
