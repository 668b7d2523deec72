/*
 * Collects the creation-status flow for a path item and updates the progress banner on each
 * emission. The banner is visible only while isProcessing() is true for the status. Queued and
 * processing states show the spinner with the same text. Completion hides the spinner and shows
 * the navigation icon. Failure hides the spinner, shows textView and swaps the description text.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import app.AvatarView6
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.profile.business.ur.ui.MusProfileEditFragment
import com.ss.android.ugc.tiktok.lite.R

private suspend fun MusProfileEditFragment.showSocialStatusProgressBanner(
    pathItemId: String,
    bannerView: FrameLayout,
    processingLoading: TuxSpinner,
    ivDefaultAvatar: AvatarView6,
    navigationIconView: TuxIconView,
    descTextView: TuxTextView,
    textView: TuxTextView
) {

    // 收集创作状态并更新 Banner
    creationStatusService.queryCreationStatus(pathItemId).collect { status ->
        val show = status.isProcessing()
        // Banner visibility is set before the per-state branch, so states outside the four handled
        // ones still show or hide the banner.
        bannerView.visibility = if (show) View.VISIBLE else View.GONE
        when (status) {
            SocialAvatarCreationStatus.QUEUED -> {
                processingLoading.visibility = View.VISIBLE
                descTextView.text = getString(R.string.ot4)
            }

            SocialAvatarCreationStatus.PROCESSING -> {
                processingLoading.visibility = View.VISIBLE
                descTextView.text = getString(R.string.ot4)
            }

            SocialAvatarCreationStatus.COMPLETED -> {
                navigationIconView.visibility = View.VISIBLE
                processingLoading.visibility = View.GONE
            }

            SocialAvatarCreationStatus.FAILED -> {
                textView.visibility = View.VISIBLE
                processingLoading.visibility = View.GONE
                descTextView.text = getString(R.string.ot6)
            }
            // 其余状态不更新 Banner 文案
            else -> Unit
        }
    }
}
