/*
 * Turns sticker and live-event actions on the video edit page into analytics events. Nearly every
 * event carries the same base fields: the edit model's creation id, shoot way and content source
 * and type, a fixed entry point, and a prop id. The prop id is read from propIdProvider on every
 * call, so it is always current. fillCommonParams adds the base set plus is_free and anchor_id for
 * the live-event callbacks, while the countdown-sticker callbacks list their fields inline.
 * setShown goes to EventTracker6 and every other event goes to EventLogger13.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class StickerEventReporter(
    val editModel: VideoPublishEditModel,
    val propIdProvider: () -> String,
) : CountDownStickerListener {

    /**
     * putInt and putLong take the value first and the key second. The cast below throws
     * ClassCastException if the located service is not an AccountServiceImpl.
     */
    fun fillCommonParams(params: EventParams7) {
        params.putString("content_source", PublishEditHelper3.getContentSourceType(editModel))
        params.putString("content_type", PublishEditHelper3.getContentTypeStr(editModel))
        params.putString("creation_id", editModel.creationId)
        params.putString("enter_from", "video_edit_page")
        params.putString("prop_id", propIdProvider())
        params.putString("shoot_way", editModel.mShootWay)
        params.putString("enter_method", "click_main_panel")
        params.putInt(1, "is_free")
        params.putString("anchor_id", (ServiceLocator31.getService() as AccountServiceImpl).curUserId)
    }

    /**
     * Builds its fields inline rather than through fillCommonParams, so this event has no is_free
     * or anchor_id.
     */
    override fun reportEdit(isFirst: Boolean) {
        val params = EventParams7()
        params.putString("enter_from", "video_edit_page")
        params.putString("enter_method", "click_main_panel")
        params.putString("shoot_way", editModel.mShootWay)
        params.putString("creation_id", editModel.creationId)
        params.putString("content_source", PublishEditHelper3.getContentSourceType(editModel))
        params.putString("content_type", PublishEditHelper3.getContentTypeStr(editModel))
        params.putString("edit_type", "title")
        params.putString("prop_id", propIdProvider())
        params.putInt(if (isFirst) 1 else 0, "is_first_edit")
        EventLogger13.trackEventAll("livesdk_cd_sticker_edit", params.params)
    }

    override fun reportEditComplete(timestampMillis: Long, isFirst: Boolean) {
        // Whole seconds until the timestamp, truncated toward zero. A timestamp 90,500 ms ahead
        // gives 90, and one 500 ms in the past gives 0. Only a timestamp at least 1 s in the past
        // gives a negative value, which is then sent as -1.
        val diff = (timestampMillis - System.currentTimeMillis()) / 1000
        val countdownTime = if (diff < 0) -1L else diff
        val params = EventParams7()
        params.putString("enter_from", "video_edit_page")
        params.putString("enter_method", "click_main_panel")
        params.putString("shoot_way", editModel.mShootWay)
        params.putString("creation_id", editModel.creationId)
        params.putString("content_source", PublishEditHelper3.getContentSourceType(editModel))
        params.putString("content_type", PublishEditHelper3.getContentTypeStr(editModel))
        params.putString("edit_type", "title")
        params.putString("prop_id", propIdProvider())
        params.putInt(if (isFirst) 1 else 0, "is_first_edit")
        params.putLong(countdownTime, "countdown_time")
        EventLogger13.trackEventAll("livesdk_cd_sticker_edit_complete", params.params)
    }

    /**
     * click selects "click" as the action type and false selects "draw". The event is named
     * prop_delete and goes through EventTracker6, not EventLogger13.
     */
    override fun setShown(click: Boolean) {
        val params = EventParams7()
        params.putString("creation_id", editModel.creationId)
        params.putString("enter_from", "video_edit_page")
        params.putString("prop_id", propIdProvider())
        params.putString("shoot_way", editModel.mShootWay)
        params.putString("action_type", if (click) "click" else "draw")
        // A draftId of 0 leaves draft_id out; TextUtils.isEmpty below also leaves new_draft_id out
        // when it is null or empty.
        if (editModel.draftId != 0) {
            params.putInt(editModel.draftId, "draft_id")
        }
        if (!TextUtils.isEmpty(editModel.newDraftId)) {
            params.putString("new_draft_id", editModel.newDraftId)
        }
        EventTracker6.track("prop_delete", params.params)
    }

    /**
     * Sends the live-event sticker delete event. Here the live event id is a Long, while
     * showReminder and setLabels take a String.
     */
    override fun updateTimeRange(
        liveEventId: Long,
        countdownTime: Long,
        isComplete: Boolean,
        isFirst: Boolean,
    ) {
        val params = EventParams7()
        fillCommonParams(params)
        params.putInt(if (isComplete) 1 else 0, "is_complete_add")
        params.putLong(countdownTime, "countdown_time")
        params.putInt(if (isFirst) 1 else 0, "is_first_edit")
        // fillCommonParams has already written is_free as 1, so this writes the same key with the
        // same value again.
        params.putInt(1, "is_free")
        params.putString("live_event_status", "upcoming")
        params.putLong(liveEventId, "live_event_id")
        EventLogger13.trackEventAll("livesdk_live_event_sticker_delete", params.params)
    }

    override fun showReminder(
        countdownTime: Long,
        isCreate: Boolean,
        isFirst: Boolean,
        liveEventId: String,
    ) {
        val params = EventParams7()
        fillCommonParams(params)
        // isCreate selects "create" and false selects "add".
        params.putString("add_type", if (isCreate) "create" else "add")
        params.putLong(countdownTime, "countdown_time")
        params.putString("live_event_id", liveEventId)
        params.putInt(if (isFirst) 1 else 0, "is_first_edit")
        params.putInt(1, "is_free")
        params.putString("live_event_status", "upcoming")
        EventLogger13.trackEventAll("livesdk_live_event_sticker_add_complete", params.params)
    }

    /**
     * count is reported as the number of active live events in the quick-create list.
     */
    override fun setStatus(count: Int, isFirst: Boolean) {
        val params = EventParams7()
        fillCommonParams(params)
        params.putString("promote_type", "sticker")
        params.putInt(if (isFirst) 1 else 0, "is_first_edit")
        params.putInt(count, "active_event_num")
        EventLogger13.trackEventAll("livesdk_live_event_quickcreate_list_show", params.params)
    }

    override fun setLabels(liveEventId: String, actionType: String, isFirst: Boolean, isFree: Boolean) {
        val params = EventParams7()
        fillCommonParams(params)
        params.putString("promote_type", "sticker")
        params.putString("live_event_id", liveEventId)
        params.putString("action_type", actionType)
        params.putInt(if (isFirst) 1 else 0, "is_first_edit")
        // This writes is_free a second time, from isFree, after fillCommonParams has written 1 for
        // the same key.
        params.putInt(if (isFree) 1 else 0, "is_free")
        EventLogger13.trackEventAll("livesdk_live_event_quickcreate_list_click", params.params)
    }

    /**
     * keep selects "keep" and false selects "discard", as the answer to the cancel confirmation.
     */
    override fun setLoading(keep: Boolean) {
        val params = EventParams7()
        params.putString("enter_from", "video_edit_page")
        params.putString("enter_method", "click_main_panel")
        params.putString("shoot_way", editModel.mShootWay)
        params.putString("creation_id", editModel.creationId)
        params.putString("content_source", PublishEditHelper3.getContentSourceType(editModel))
        params.putString("content_type", PublishEditHelper3.getContentTypeStr(editModel))
        params.putString("prop_id", propIdProvider())
        params.putString("action_type", if (keep) "keep" else "discard")
        EventLogger13.trackEventAll("livesdk_cd_sticker_cancel_confirm", params.params)
    }

    override fun reset() {
        val params = EventParams7()
        params.putString("enter_from", "video_edit_page")
        params.putString("enter_method", "click_main_panel")
        params.putString("shoot_way", editModel.mShootWay)
        params.putString("creation_id", editModel.creationId)
        params.putString("content_source", PublishEditHelper3.getContentSourceType(editModel))
        params.putString("content_type", PublishEditHelper3.getContentTypeStr(editModel))
        params.putString("prop_id", propIdProvider())
        EventLogger13.trackEventAll("livesdk_cd_sticker_cancel", params.params)
    }

    /**
     * Builds the same base fields as a map, without is_free or anchor_id, and builds it again on
     * each call.
     */
    override fun getParams(): Map<String, String> = mapOf(
        "content_source" to PublishEditHelper3.getContentSourceType(editModel),
        "content_type" to PublishEditHelper3.getContentTypeStr(editModel),
        "creation_id" to editModel.creationId,
        "enter_from" to "video_edit_page",
        "enter_method" to "click_main_panel",
        "shoot_way" to editModel.mShootWay,
        "prop_id" to propIdProvider()
    )

    /**
     * Sends only its own fields: isQuickCreate selects show_type "auto" and false selects
     * "event_list". The create method is always "quick".
     */
    override fun reportCreateClick(isQuickCreate: Boolean) {
        val params = EventParams7()
        params.putString("anchor_id", (ServiceLocator31.getService() as AccountServiceImpl).curUserId)
        params.putString("promote_type", "sticker")
        params.putString("show_type", if (isQuickCreate) "auto" else "event_list")
        params.putString("create_method", "quick")
        params.putString("enter_from", "video_edit_page")
        EventLogger13.trackEventAll("livesdk_click_create_live_event", params.params)
    }
}
