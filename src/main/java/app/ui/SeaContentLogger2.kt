/*
 * Each call resolves the application dependency service, through the monster plugin factory with a
 * creation report when that switch is on, otherwise from the service registry. When the service
 * reports debug, logRecord measures the time since the previous record using a shared timestamp.
 * isLocalTest resolves the same service in the same way and reads its local-test flag.
 */
package app.ui

import android.os.Looper
import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService

object SeaContentLogger2 {
    /**
     * Wall-clock millis of the previous debug record, where 0 means none yet; volatile so a write
     * on one thread is seen by callers on other threads.
     */
    @Volatile
    var lastTimestamp = 0L


    fun logRecord(tag: String, msg: String) {
        // Resolve the dependency service, through the monster plugin factory when it is enabled
        val service: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            EcommerceServiceRegistry.instance.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            val created = service != null
            ServiceCreationMonitor.report(
                elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                service?.javaClass?.name, created
            )
        } else {
            EcommerceServiceRegistry.instance.ensureInitialized()
            service = EcommerceServiceRegistry.serviceLoader.getService(IApplicationDependencyService::class.java)
        }
        // A null service makes this cast throw. When debug is off, the method returns before the
        // timestamp changes, so durations only span debug-mode calls.
        if (!(service as IApplicationDependencyService).isDebug) return
        // For example, a previous record at 1000 ms and a call at 1250 ms give a duration of 250.
        if (lastTimestamp == 0L) {
            "SeaContentLog-$tag, msg: $msg, time: ${System.currentTimeMillis()}, start record duration, UI thread: ${Looper.getMainLooper() == Looper.myLooper()}"
        } else {
            "SeaContentLog-$tag, msg: $msg, time: ${System.currentTimeMillis()}, duration: ${System.currentTimeMillis() - lastTimestamp}, UI thread: ${Looper.getMainLooper() == Looper.myLooper()}"
        }
        lastTimestamp = System.currentTimeMillis()
    }

    fun isLocalTest() {
        val service: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            EcommerceServiceRegistry.instance.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            val created = service != null
            ServiceCreationMonitor.report(
                elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                service?.javaClass?.name, created
            )
        } else {
            EcommerceServiceRegistry.instance.ensureInitialized()
            service = EcommerceServiceRegistry.serviceLoader.getService(IApplicationDependencyService::class.java)
        }
        (service as IApplicationDependencyService).isLocalTest
    }
}
