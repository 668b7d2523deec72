/*
 * Builds one parameter map per step and sends it as the shopping bag step event, tagged with
 * author id, room id and live status.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * 购物袋埋点逻辑
 */
object ShoppingBagEventLogger {

    fun logShoppingBagStep(
        step: String,
        roomId: String? = "0",
        iconUrl: String? = "",
        duration: Long? = null,
        errorCode: Int? = null,
        errorInfo: String? = null
    ) {
        val anchorId = ServiceManager.get().getService(IUserService::class.java)?.currentUserID ?: ""
        // Only the literal "0", which is also the default, means before_live; a null roomId counts
        // as during_live.
        val isPreLive = roomId == "0"

        val params = mutableMapOf<String, Any?>(
            "EVENT_ORIGIN_FEATURE" to "TEMAI",
            "live_status" to if (isPreLive) "before_live" else "during_live",
            "room_id" to roomId,
            "author_id" to anchorId
        ).apply {
            put("step", step)
            // Null optional values are left out, while room_id stays in the map even when it is
            // null.
            duration?.let { put("duration", it) }
            errorCode?.let { put("error_code", it) }
            errorInfo?.let { put("error_info", it) }
            iconUrl?.let { put("icon_url", it) }
        }

        MobParamReporter.logEvent(
            "rd_tiktokec_anchor_shopping_bag_step_event",
            params
        )
    }
}
