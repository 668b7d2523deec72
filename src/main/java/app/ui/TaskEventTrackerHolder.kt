/*
 * Resolves the event tracker on every access and returns null when its class cannot be found, so
 * callers skip reporting.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.aicreation.mob.IAICreationTaskEventTracker
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

internal object TaskEventTrackerHolder {
    internal val eventTracker: IAICreationTaskEventTracker?
        get() = try {
            pluggableSpi(IAICreationTaskEventTracker::class.java)
        } catch (e: ClassNotFoundException) {
            null
        }
}
