/*
 * Listens on an event bus for horizontal search events and relays matching ones to the bound
 * front-end view. register and unregister attach this object to the bus and detach it, and each
 * handler runs on the main thread. Every handler first needs a host activity from the binder. It
 * then checks that the event belongs to the current container or scene before building a
 * JSONObject and sending it under a fixed event name.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.getActivityFromContext
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class SearchHorizontalSubscriber(ls: EntityPatchBinder) : BaseSearchSubscriber(ls) {
    override fun register() {
        EventBus.LIZLLL().LJIJJ(this)
    }

    override fun unregister() {
        EventBus.LIZLLL().LJJI(this)
    }

    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onExitTabHorizontalVideo(event: SearchEvent3) {
        val hostActivity = binder.hostActivity ?: return
        // Starting at the binder's fragment itself, climbs parentFragment links to the nearest
        // SceneHost5; the result stays null when there is no fragment, no matching ancestor, or
        // the activity check fails.
        val fragment = binder.fragment.let { rootFragment ->
            var result: SceneHost5? = null
            if (rootFragment != null) {
                val activity = rootFragment.context?.let {
                    getActivityFromContext(it)
                }
                // With SafConfig enabled any SafActivity qualifies; otherwise its enableSAF flag
                // must also be true.
                val isSupportActivity =
                    if (SafConfig.isEnabled()) activity is SafActivity else activity is SafActivity && activity.enableSAF

                if (isSupportActivity) {
                    var current: Fragment? = rootFragment
                    while (current != null) {
                        if (current is SceneHost5) {
                            result = current
                            break
                        }
                        current = current.parentFragment
                    }
                }
            }
            result
        }
        if (!SearchContextHolder.shouldHandle(hostActivity, fragment)) return

        // This path has no handling and always fails.
        JSONObject()
        throw NullPointerException()
    }

    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onTransferSearchHorizontalEvent(event: TransferSearchHorizontalEvent) {
        val hostActivity = binder.hostActivity ?: return
        val currentTabKey =
            SAFHelper.getContainerId(binder.fragment, hostActivity)?.toString()
        // Passes when either the event's containerId or its param's containerId equals the current
        // key; a null key still matches an event whose containerId is null.
        if (event.containerId != currentTabKey && event.param?.containerId != currentTabKey) return

        JSONObject().apply {
            // Missing fields fall back to defaults, so an event without param sends cursor -1,
            // count 0 and tab_index 0; code and err_msg are left out when absent, since org.json
            // drops keys put with null.
            put("raw_data_diff", event.searchHorizontalData?.rawDataDiff ?: "")
            put("cursor", event.param?.cursor ?: -1L)
            put("count", event.param?.count ?: 0L)
            put("code", event.searchHorizontalData?.status_code)
            put("err_msg", event.searchHorizontalData?.status_msg)
            put("tab_index", event.param?.tabIndex ?: 0)
            put("has_more", event.searchHorizontalData?.hasMore ?: true)
            put("new_cursor", event.searchHorizontalData?.newCursor ?: -1L)
            put("total_video_count", event.currentSize)
            put("session_id", event.sessionId ?: -1)
            // For whitelisted schemas the list is rebuilt by PatchDataBuilder2 with the view's
            // hybrid context, which is passed as null when the view is not a KitView.
            if (LynxAwemeToFEByNeededOptHolder.isWhiteListed(
                    binder.dynamicPatch?.schema
                )) {
                put("aweme_list",
                    (binder.lynxView as? KitView)
                        ?.hybridContext
                        .let { hybridContext ->
                            val list = event.searchHorizontalData?.awemeList
                            list?.let {
                                PatchDataBuilder2.replaceAwemeList(
                                    hybridContext,
                                    it
                                )?.toJson()
                            }
                        }
                )
            } else {
                val list = event.searchHorizontalData?.awemeList
                // Other schemas get each item reduced to this fixed key set.
                val acceptedFiledData = listOf(
                    "aweme_id",
                    "aweme_type",
                    "group_id",
                    "author",
                    "desc",
                    "video",
                    "create_time",
                    "rawdata",
                    "status",
                    "room",
                    "user_digged",
                    "search_desc",
                    "statistics"
                )
                // Every accepted key is kept, with a null value where the item lacks it
                val filteredList =
                list?.map { item ->
                    acceptedFiledData.associateWith { item[it] }
                }

                put("aweme_list",
                    filteredList?.toJson()
                )
            }
        }.let {
            binder.sendEvent("TransferSearchHorizontalData", it)
        }
    }
    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onTransferSearchHorizontalEventV2(event: TransferSearchHorizontalEventV2) {
        val hostActivity = binder.hostActivity ?: return
        val currentTabKey =
            SAFHelper.getContainerId(binder.fragment, hostActivity)?.toString()
        // Unlike the first version, only the event's own containerId is compared here.
        if (event.containerId != currentTabKey ) return
        JSONObject().apply {
            put("response", event.response)
        }.let {
            // Nothing is sent when the wrapper or its kit view is missing.
            binder.lynxViewWrapper?.kitView?.sendEvent("TransferSearchHorizontalDataV2", it)
        }
    }
}
