/*
 * Does the same toast-and-log job as SubOnlyBanToast, but reads the sub-only config and the anchor
 * id from the setting fragment instead of taking them as arguments.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0

class SubOnlySettingBanToast(
    @JvmField val fragment: SubOnlyLiveSettingFragment
) : Function0<Any?> {
    override fun invoke(): Any? {
        // subInfo is read again on each access rather than held once. If it is null, the else
        // branch runs and both the toast text and toast_type are null.
        if (fragment.subInfo?.liveSubOnlyConfig?.disabledReason == "violation") {
            val activity = fragment.activity
            val disabledToast = fragment.subInfo?.liveSubOnlyConfig?.disabledToast
            ToastUtils.showToast(R.drawable.eqk, activity, disabledToast)
            val logger = LiveEventFactory.createEvent("livesdk_violation_toast")
            logger.setChannelGlobals()
            logger.putValue("anchor", "user_type")
            logger.putValue("subscription", "scene_type")
            logger.putValue("ban", "violation_type")
            // The anchor id comes from the fragment here, while SubOnlyBanToast takes it from the
            // room owner.
            logger.putValue(fragment.getAnchorId(), "violation_anchor_id")
            logger.send()
        } else {
            val disabledToast = fragment.subInfo?.liveSubOnlyConfig?.disabledToast
            ToastUtils.showToast(disabledToast)
            val logger = LiveEventFactory.createEvent("livesdk_subscriber_only_live_ban_toast")
            logger.putValue(fragment.getAnchorId(), "anchor_id")
            logger.putValue(fragment.subInfo?.liveSubOnlyConfig?.disabledReason, "toast_type")
            logger.send()
        }
        return Unit
    }
}
