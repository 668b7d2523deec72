/*
 * Resumes the waiting coroutine with true when onLandingUuid gets a uuid equal to targetName, and
 * then removes itself from the shared listener list. Other uuids leave it registered.
 */
package app.ui

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

 class TargetDestroyListener(val targetName: String, val continuation: CancellableContinuation<Boolean>) : LandingUuidListener {

     override fun onLandingUuid(uuid: String) {
        if (targetName == uuid) {
            continuation.resume(true)
            LandingUriUtils.landingListeners.remove(this)
        }
    }
}
