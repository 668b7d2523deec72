/*
 * Passes activity pauses and resumes to onShown, and on the first resume ends the wait by resuming
 * the continuation.
 */
package app.ui

import android.app.Activity
import android.app.Application
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SystemDialogLifecycleCallback(
    private val onShown: (Boolean) -> Unit,
    private val application: Application?,
    private val continuation: Continuation<Unit?>
) : ActivityLifecycleAdapter() {

    override fun onActivityPaused(activity: Activity) {
        onShown(true)
    }

    override fun onActivityResumed(activity: Activity) {
        onShown(false)
        // Unregistering before resuming stops a later resume from resuming the same continuation
        // twice, which would throw.
        application?.unregisterActivityLifecycleCallbacks(this)
        continuation.resume(null)
    }
}
