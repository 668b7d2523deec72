/*
 * Checks a post's avatar creation state and launches PostAvatarUsedCoroutine in a new background
 * scope only when the state qualifies.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService

object SocialAvatarStatusChecker {
    /**
     * The service is looked up once on first access under a lock and then reused.
     */
    val statusService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        pluggableSpi(ISocialAvatarCreationStatusService::class.java)
    }

    fun launchWhenSuccessful(postId: String) {
        val identifierState = (statusService.value as ISocialAvatarCreationStatusService).statusState(postId).value
        // All three conditions must hold: a reviewed, SUCCESSFUL state with hasUsed true launches
        // nothing.
        if (!identifierState.hasUsed && identifierState.hasReviewed && identifierState.generationStatus == AvatarStatus.SUCCESSFUL) {
            // Any exception thrown while launching is caught and dropped, so this method still
            // returns normally.
            try {
                CoroutineLauncher6.launchInScope(
                    CoroutineScopeFactory.create(Dispatchers2.background),
                    PostAvatarUsedCoroutine(null)
                )
            } catch (_: Exception) {
            }
        }
    }
}
