/*
 * Fails with a toast naming the target when the link manager lists a linked user with the target's
 * id, or when the provided info has pkStatus 2. The == true comparison turns a null link manager,
 * null user list or missing match into false, and null info is treated as not linked.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.ss.android.ugc.tiktok.lite.R

class TargetAlreadyLinkedPrecheck(
    val targetUserId: Long,
    val targetName: String,
    val infoProvider: () -> LinkPlayerInfo?
) : Validator {
    override fun validate(request: ValidationRequest): InvitePreCheckResult {
        val isAlreadyLinked = MultiGuestServiceLocator.getMultiGuestV3Service().getLinkManager()
            ?.getLinkedUsers()?.any { it.userId == targetUserId } == true
        val targetInfo = infoProvider()
        if ((targetInfo != null && targetInfo.pkStatus == 2) || isAlreadyLinked) {
            ToastUtils.showText(ResourceUtils.getStringFormatted(R.string.onk, targetName))
            return InvitePreCheckResult(
                CheckResult.FAILED,
                CohostErrorCode.TARGET_ALREADY_LINKED,
                "target_already_linked"
            )
        }
        return InvitePreCheckResult(CheckResult.PASSED)
    }
}
