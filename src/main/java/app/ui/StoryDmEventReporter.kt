/*
 * Turns a QuickDMEventParam into a map of event fields and sends it with
 * EventLogger.trackEventAll. Every event gets the six common fields. Two event names add more
 * fields.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.service.QuickDMEventParam

object StoryDmEventReporter {
    const val DEFAULT_VALUE = 0

    fun reportEvent(eventName: String, param: QuickDMEventParam) {
        AnalyticsSession.instance.getSessionId()
        val map = HashMap<String, Any?>().apply {
            put("enter_position", param.enterPosition)
            put("enter_from", param.enterFrom)
            put("group_id", param.groupId)
            put("author_id", param.authorId)
            put("follow_status", param.followStatus)
            put("show_with_emoji", param.isShowWithEmoji)

            // enter_method is added only for the input-box click event.
            if (eventName == "click_story_dm_input_box") {
                put("enter_method", param.enterMethod)
            }
            // For the close event, enter_method comes from showAction's text and falls back to
            // "click_input_box". exit_method is always "click".
            if (eventName == "close_story_dm_float_page") {
                val showAction = param.showAction
                val text = showAction?.text ?: "click_input_box"
                put("enter_method", text)
                put("exit_method", "click")
            }
        }
        EventLogger.trackEventAll(eventName, map)
    }
}
