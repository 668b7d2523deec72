/*
 * Builds and sends analytics events for the screenshot share UI, and maps the screenshot service's
 * source page to an enter_from value. Each track method fills a fresh EventParamMap with
 * enter_from and action_type, adds enter_dm when the page is video_detail_page, and sends it
 * through ImEventTrackerApi.onEventV3 under its own event name. resolveEnterFrom supplies that
 * page value: ScreenshotShareManager uses it to gate prompts and passes it into these track
 * methods from click callbacks.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.screenshot.IScreenshotService

object ScreenshotEventTracker {

    fun trackClickFloatingLayer(
        tracker: ScreenshotEventTracker,
        enterFrom: String?,
        actionType: String?
    ) {
        ServiceLocator15.instance.getEventService()
        val params = EventParamMap<String, String?>()
        params.put("enter_from", enterFrom)
        // enter_dm is added only when enterFrom equals "video_detail_page" exactly; a null or any
        // other page leaves the key out.
        if (enterFrom == "video_detail_page") {
            params.put("enter_dm", "video_detail_page")
        }
        params.put("action_type", actionType)
        ImEventTrackerApi.onEventV3("click_screenshot_floating_layer", params)
    }

    fun trackClickMorePanel(
        tracker: ScreenshotEventTracker,
        enterFrom: String?,
        actionType: String?
    ) {
        ServiceLocator15.instance.getEventService()
        val params = EventParamMap<String, String?>()
        params.put("enter_from", enterFrom)
        params.put("action_type", actionType)
        if (enterFrom == "video_detail_page") {
            params.put("enter_dm", "video_detail_page")
        }
        ImEventTrackerApi.onEventV3("click_screenshot_more_panel", params)
    }

    fun trackClickSharePanel(
        tracker: ScreenshotEventTracker,
        enterFrom: String?,
        actionType: String?,
        toUserId: String? = null,
        conversationId: String? = null
    ) {
        ServiceLocator15.instance.getEventService()
        val params = EventParamMap<String, String?>()
        params.put("enter_from", enterFrom)
        if (enterFrom == "video_detail_page") {
            params.put("enter_dm", "video_detail_page")
        }
        // Both keys are added only when non-null, so callers that rely on the null defaults send
        // the event without to_user_id or conversation_id.
        if (toUserId != null) {
            params.put("to_user_id", toUserId)
        }
        if (conversationId != null) {
            params.put("conversation_id", conversationId)
        }
        params.put("action_type", actionType)
        ImEventTrackerApi.onEventV3("click_screenshot_share_panel", params)
    }

    fun resolveEnterFrom(): String {
        val service = pluggableSpi(IScreenshotService::class.java)
        // A missing service or null source page becomes "", which falls to "other_page". For
        // example, "homepage_hot" is returned unchanged, "chat_feed" becomes "video_detail_page",
        // and "" becomes "other_page".
        return when (val s = service?.getSourcePage() ?: "") {
            "homepage_hot", "homepage_follow", "homepage_friends" -> s

            "video_edit_page", "personal_homepage", "others_homepage",
            "general_search", "poi_detail_page", "video_shoot_page" -> s

            "group_chat_feed", "chat_feed" -> "video_detail_page"
            else -> "other_page"
        }
    }
}
