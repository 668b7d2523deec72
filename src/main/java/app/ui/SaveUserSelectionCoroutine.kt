/*
 * Saves the user's review choices by running UploadAndSaveAvatarsContinuation in a coroutine
 * scope, but only while the fragment is attached. An AvatarException shows a toast through
 * SaveSelectionToastAction, erases the preloading counter, sets hasRun to false and logs the error
 * with values from the state. A cancellation is swallowed.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarReviewFragment
import java.util.concurrent.CancellationException

suspend fun SocialAvatarReviewFragment.saveUserSelection(reportOption: Boolean, saveOption: Boolean) {
    TraceSection.beginSection("SocialAvatarReviewFragment@1d80.saveUserSelection\$1")
    try {
        // requireContext throws on a detached fragment, so the function exits first and closes the
        // trace before returning.
        if (!this@saveUserSelection.isAdded) {
            TraceSection.endSection("SocialAvatarReviewFragment@1d80.saveUserSelection\$1")
            return
        }
        // The continuation gets saveOption before reportOption, the reverse of this function's
        // parameter order.
        CoroutineScopeFactory.coroutineScope(this@saveUserSelection.requireContext().let { context ->
            UploadAndSaveAvatarsContinuation(
                this@saveUserSelection,
                saveOption,
                reportOption,
                context,
                null
            )
        })
    } catch (error: AvatarException) {
        CoroutineLauncher4.withContext(IoDispatcher.dispatcher, SaveSelectionToastAction(error, this, null))
        CreationStepTracker.getKeva().erase("review_page_preloading_times")
        hasRun.set(false)
        SocialAvatarEventLogger.instance.logSocialAvatarError("fail_to_save", error.message)
        // Both state reads cast to SocialAvatarState, so any other state type throws
        // ClassCastException here.
        val logId = (avatarViewModel.getState() as SocialAvatarState).socialAvatarResultLogId
        val isEdit: Boolean = isEditMode()
        val fetchSuccess = (avatarViewModel.getState() as SocialAvatarState).fetchSuccess
        SocialAvatarSaveErrorLogger.INSTANCE.logSaveError(
            fetchSuccess,
            error.message,
            logId,
            reportOption,
            isEdit
        )
    } catch (e: CancellationException) {
        // A cancelled save ends quietly.
    }
    TraceSection.endSection("SocialAvatarReviewFragment@1d80.saveUserSelection\$1")
}
