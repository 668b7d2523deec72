/*
 * Shows the toast for a blocked subscriber-only live action and logs a matching analytics event
 * each time it is invoked as a no-argument function. A disabled reason of "violation" gets the
 * icon toast bound to the activity and a violation event carrying channel globals. Any other
 * reason, including a null config, gets a plain toast and a ban-toast event.
 */
package app.ui

import android.app.Activity
import com.bytedance.android.livesdk.chatroom.api.LiveSubOnlyConfig
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0

class SubOnlyBanToast(
    @JvmField val config: LiveSubOnlyConfig?,
    @JvmField val activity: Activity?,
    @JvmField val host: RoomHolder
) : Function0<Any?> {
    override fun invoke(): Any? {
        val disabledReason = config?.disabledReason
        if (disabledReason == "violation") {
            ToastUtils.showToast(R.drawable.eqk, activity, config?.disabledToast)
            val logger = LiveEventFactory.createEvent("livesdk_violation_toast")
            logger.setChannelGlobals()
            logger.putValue("anchor", "user_type")
            logger.putValue("subscription", "scene_type")
            logger.putValue("ban", "violation_type")
            val host = host
            // Each putValue call passes the value first and the field name second. A room or owner
            // that is null sends a null anchor id.
            logger.putValue(host.room?.owner?.id, "violation_anchor_id")
            logger.send()
        } else {
            ToastUtils.showToast(config?.disabledToast)
            val logger = LiveEventFactory.createEvent("livesdk_subscriber_only_live_ban_toast")
            val host = host
            logger.putValue(host.room?.owner?.id, "anchor_id")
            logger.putValue(config?.disabledReason, "toast_type")
            logger.send()
        }
        return Unit
    }
}
