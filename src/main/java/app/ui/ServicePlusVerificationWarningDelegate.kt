/*
 * Turns verification warning info into an icon and a one-time guide hint for the go-live flow.
 * bind stores the info, which getWarningStatus later reads, and picks an icon by warning type. If
 * hints are allowed and the persisted flag for that type is not yet true, bind sets the flag and
 * chooses a hint. The callback is always invoked, with nulls where nothing applies.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.VerificationWarningInfo
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class ServicePlusVerificationWarningDelegate {
    @JvmField
    var warningInfo: VerificationWarningInfo? = null

    /**
     * Reads only the type, not hasWarning: 1 gives "in_warning", 2 gives "revoked", and a null
     * info or any other type gives "normal".
     */
    fun getWarningStatus(): String {
        return when (warningInfo?.warningType) {
            1 -> "in_warning"
            2 -> "revoked"
            else -> "normal"
        }
    }

    fun bind(
        dataChannel: DataChannel?,
        data: VerificationWarningInfo?,
        callback: (Int?, GuideType4?, String?) -> Unit
    ) {
        // Stored first, so getWarningStatus reflects the latest data even when it is null.
        warningInfo = data
        // Hints are allowed only when the channel returns exactly false; a null channel or a null
        // value disables them.
        val canShowHint = dataChannel?.cd0(BooleanSettingDefaultFalse::class.java) == false
        Logger.logInfo(
            TAG,
            StringBuilder().append("info=").append(data).append(" hasWarning=")
                .append(data?.hasWarning).toString()
        )
        var warningResId: Int? = null
        var hintType: GuideType4? = null
        // When hasWarning is false or null, both icon and hint stay null.
        if (data?.hasWarning == true) {
            // Types other than 1 and 2 yield no icon and no hint, even with a warning present.
            when (data.warningType) {
                1 -> {
                    warningResId = R.raw.icon_color_bubble_arrow_exclamation
                    val reminderShown = SettingsHolder9.reminderShown
                    Logger.logInfo(
                        TAG,
                        StringBuilder().append("HAS_SHOWN_SERVICE_PLUS_VERIFICATION_WARNING_REMINDER=").append(reminderShown.value).toString()
                    )
                    // Example: hints allowed and flag null, so the flag becomes true and the hint
                    // is chosen. A later bind with type 1 finds true and gets only the icon.
                    if (canShowHint && reminderShown.value != true) {
                        reminderShown.value = true
                        hintType = GuideType4.GOLIVE_GUIDE_SERVICE_PLUS_VERIFY_CONTINUE
                    }
                }
                2 -> {
                    warningResId = R.raw.icon_color_bubble_arrow_block
                    val revokedShown = SettingsHolder9.revokedShown
                    Logger.logInfo(
                        TAG,
                        StringBuilder().append("HAS_SHOWN_SERVICE_PLUS_VERIFICATION_WARNING_REVOKED=").append(revokedShown.value).toString()
                    )
                    // Uses its own flag, so a revoked hint can still appear after the type 1
                    // reminder was shown.
                    if (canShowHint && revokedShown.value != true) {
                        revokedShown.value = true
                        hintType = GuideType4.GOLIVE_GUIDE_SERVICE_PLUS_ENTRY_NOT_VISIBLE
                    }
                }
            }
        }
        // bubbleText is passed even when there is no warning.
        callback.invoke(warningResId, hintType, data?.bubbleText)
    }

    companion object {
        private const val TAG = "ServicePlusVerificationWarningInfoDelegate"
    }
}
