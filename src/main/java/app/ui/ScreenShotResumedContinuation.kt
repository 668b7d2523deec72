/*
 * On activity resume, restarts screenshot listening on the IO dispatcher, holding the activity
 * only weakly, and suspends until the listen task returns.
 */
package app.ui

import android.app.Activity
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

internal suspend fun screenShotResumedContinuation(monitor: ScreenShotMonitor, activity: Activity) {
    TraceLogger.begin("ScreenShotMonitor@2fa1.addNewLifeCycleCallbacks\$1\$1\$1\$onActivityResumed\$1")
    val weakRef = WeakReference(activity)
    withContext(CoroutineDispatchers.ioDispatcher) { startScreenShotListenTask(weakRef, monitor) }
    TraceLogger.end("ScreenShotMonitor@2fa1.addNewLifeCycleCallbacks\$1\$1\$1\$onActivityResumed\$1")
}
