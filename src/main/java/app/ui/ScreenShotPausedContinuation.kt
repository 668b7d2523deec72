/*
 * On activity pause, stops the screenshot listening task on the IO dispatcher and suspends until
 * it returns.
 */
package app.ui

import android.app.Activity
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

internal suspend fun screenShotPausedContinuation(monitor: ScreenShotMonitor, activity: Activity) {
    TraceLogger.begin("ScreenShotMonitor@2fa1.addNewLifeCycleCallbacks\$1\$1\$1\$onActivityPaused\$1")
    // A weak reference keeps the background task from holding the paused activity alive.
    val weakRef = WeakReference(activity)
    withContext(CoroutineDispatchers.ioDispatcher) { stopScreenShotListenTask(weakRef, monitor) }
    TraceLogger.end("ScreenShotMonitor@2fa1.addNewLifeCycleCallbacks\$1\$1\$1\$onActivityPaused\$1")
}
