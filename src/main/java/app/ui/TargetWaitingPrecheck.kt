/*
 * Fails with a toast naming the target only when the provided info has both pkStatus 1 and
 * mRoleType 2; null info, or any other combination of the two values, lets the check pass.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.ss.android.ugc.tiktok.lite.R

class TargetWaitingPrecheck(
    val targetName: String,
    val infoProvider: () -> LinkPlayerInfo?
) : Validator {
    override fun validate(request: ValidationRequest): InvitePreCheckResult {
        val targetInfo = infoProvider()
        if (targetInfo != null && targetInfo.pkStatus == 1 && targetInfo.mRoleType == 2) {
            ToastUtils.showText(ResourceUtils.getStringFormatted(R.string.onn, targetName))
            return InvitePreCheckResult(
                CheckResult.FAILED,
                CohostErrorCode.TARGET_WAITING,
                "target_waiting"
            )
        }
        return InvitePreCheckResult(CheckResult.PASSED)
    }
}
