/*
 * On the IO dispatcher, runs OpenEditStoryPageCoroutine with the fragment's view model, activity
 * and entry source, plus a listener bound to the fragment. It does nothing when the fragment has
 * no activity. Any exception hides the loading indicator and shows an error toast.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarReviewFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS574S0100000_12

class SetupPreviewCoroutine(
    private val fragment: SocialAvatarReviewFragment
) {
    suspend fun invoke() {
        TraceLogger.begin("SocialAvatarReviewFragment@1d80.setupPreviewLayout${'$'}1${'$'}1")
        try {
            val activity = fragment.getActivity()
            if (activity != null) {
                val viewModel = fragment.getAvatarViewModel2()
                val enterFrom = fragment.getEnterFrom()
                val forwardListener = AwS574S0100000_12(fragment, 555)
                val openPageCoroutine = OpenEditStoryPageCoroutine(viewModel, activity, enterFrom, forwardListener)
                CoroutineLauncher6.withContext(CoroutineDispatchers.ioDispatcher, openPageCoroutine)
            }
        } catch (e: Exception) {
            // Loading is hidden only on failure, because the success path in this method never
            // hides it.
            fragment.showLoading(false, false)
            val toast = ToastBuilder6(fragment)
            toast.setText(R.string.squ)
            toast.show()
        }
        TraceLogger.end("SocialAvatarReviewFragment@1d80.setupPreviewLayout${'$'}1${'$'}1")
    }
}
