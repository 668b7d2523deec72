/*
 * Starts screenshot listening for the current activity on the IO dispatcher, then registers
 * lifecycle callbacks that pause and resume listening.
 */
package app.ui

import android.app.Application
import android.content.Context
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

internal suspend fun screenShotRegisterContinuation(context: Context?, monitor: ScreenShotMonitor) {
    TraceLogger.begin("ScreenShotMonitor@2fa1.addNewLifeCycleCallbacks\$1")
    val activity = ActivityTracker.getCurrentActivity()
    val weakRef = WeakReference(activity)
    withContext(CoroutineDispatchers.ioDispatcher) {
        // withContext suspends until this returns, so callbacks are registered only after the
        // first start.
        startScreenShotListenTask(weakRef, monitor)
    }
    // A context that is not an Application falls back to the global app context; registration is
    // skipped if that is not an Application either.
    val app = context as? Application ?: AppContextHolder20.INSTANCE.getAppContext()
    if (app is Application) {
        app.registerActivityLifecycleCallbacks(ScreenShotActivityCallbacks(monitor))
    }
    TraceLogger.end("ScreenShotMonitor@2fa1.addNewLifeCycleCallbacks\$1")
}
