/*
 * Observes group join results and, when a result's conversation id matches the held campus group,
 * stores the new status on that group and refreshes the status view's text, button variant and
 * alpha.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.profile.business.ur.school.datasource.CampusGroup
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS541S0100000_14

class StatusButtonObserver(
    private val statusView: CustomInputView,
) : Observer<Any> {

    var joinStatusObserver: HostActivity? = null
    var campusGroup: CampusGroup? = null
    var buttonConfig: JoinGroupButtonConfig? = null
    var hostActivity: JoinGroupButtonConfig? = null
    private val defaultConfig by lazy(AwS541S0100000_14(this, 2477))

    private fun updateButtonText(status: Int?) {
        statusView.text = when (status) {
            JoinStatus.IN_GROUP.value -> statusView.context.getString(R.string.eiz)
            JoinStatus.REQUEST_PENDING_APPROVAL.value -> statusView.context.getString(R.string.eiy)
            JoinStatus.CAN_JOIN.value -> statusView.context.getString(R.string.eix)
            // CAN_JOIN, FULL and NOT_QUALIFIED share one string; any other status, including null,
            // clears the text.
            JoinStatus.FULL.value -> statusView.context.getString(R.string.eix)
            JoinStatus.NOT_QUALIFIED.value -> statusView.context.getString(R.string.eix)
            else -> ""
        }
    }

    private fun updateButtonState(status: Int?) {
        statusView.apply {
            // Variant 0 is used only for IN_GROUP and 1 for every other status; a pending request
            // is also dimmed to 0.4 alpha, everything else is fully opaque.
            buttonVariant = if (status == JoinStatus.IN_GROUP.value) 0 else 1
            ViewHooks.onSetAlpha(this)
            alpha = if (status == JoinStatus.REQUEST_PENDING_APPROVAL.value) 0.4f else 1f
        }
    }

    override fun onChanged(value: Any) {
        // The cast throws if the observed value is not a GroupJoinResult.
        val result = value as GroupJoinResult
        // Results for other conversations are ignored, so the view only reflects the group it was
        // bound to.
        if (campusGroup?.conversationId == result.conversationId) {
            campusGroup?.verifyStatus = result.status
            updateButtonText(result.status)
            updateButtonState(result.status)
        }
    }
}
