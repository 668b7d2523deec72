/*
 * Handles tab events of a GameDetailMixPageBaseFragment. A tab that reaches SuccessState6
 * re-enables sliding and reports its page show. Event type 1 opens the host's anchor selection for
 * posting a video, schedules a GameDetailDismissRunnable one second later and logs a post-video
 * button click with the page's base data. onTabScrolled only logs, and onTabSelected does nothing.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameDetailMixPageBaseFragment
import com.bytedance.android.livesdkapi.host.IHostAction
import org.json.JSONObject

class TabPageListener2(val fragment: GameDetailMixPageBaseFragment) : TabEventListener {
    override fun onTabSelected(index: Int) {
    }
    override fun onTabScrolled(scrollViewId: Int, scrollY: Int) {
        Logger26.log("MixTabItemNestedScrollView",
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("tab =").append(scrollViewId).append(" scrolling scrollY=").append(scrollY)))
    }
    override fun onTabStateChanged(tabId: Int, state: TabItemData) {
        if (state == SuccessState6) {
            val scrollView = fragment.scrollView
            if (scrollView != null) {
                scrollView.setSlideEnabled(true)
            }
            fragment.reportTabPageShow(tabId)
        } else {
            state == FailedState4
        }
    }
    override fun onTabEvent(tabId: Int, eventType: Int) {
        // Only event type 1 is handled; every other type returns at once.
        if (eventType != 1) {
            return
        } else {
            val vm = fragment.viewModel
            if (vm != null) {
                val hostHandle = vm.hostParams
                val videoPostExtra = MixDataHelper.getDataString(
                    MixDataHelper.getShareHandle(vm.getMixPage()), "video_post_extra")
                var jsonStr = videoPostExtra
                val action = ServiceLocator26.get(IHostAction::class.java)
                val context = hostHandle.context
                // An existing video_post_extra is passed through unchanged. When it is null or
                // empty, a fresh extra is built from the view model's common data, marking an
                // auto-attached game post with the game tag id and game id.
                if (videoPostExtra == null || videoPostExtra.length == 0) {
                    val jo = JSONObject()
                    jo.put("ttg_auto_attach", true)
                    jo.put("ttg_scene", "1")
                    jo.put("ttg_post_from", "1")
                    val contentData = vm.commonData
                    jo.put("ttg_game_tag_id", MixDataHelper.getDataString(contentData, "game_tag_id"))
                    val contentData2 = vm.commonData
                    jo.put("ttg_game_id", MixDataHelper.getDataString(contentData2, "game_id"))
                    jsonStr = ViewUtils5.jsonToString(jo)
                }
                // The anchor selection receives the context from hostParams together with these
                // fixed source, entry and action fields.
                val params = JSONObject()
                params.put("anchor_source_type", "tiktok_game")
                params.put("enter_from", "gamecp_page_poi_videos_tab")
                params.put("enter_method", "game_reward_plan_page")
                params.put("action_type", 1)
                params.put("extra", jsonStr)
                action.anchorAutoSelection(context, params)
            }
            // The delayed dismiss and the click event below run even when the view model is null;
            // in that case no anchor selection is opened.
            val rootView = fragment.view
            if (rootView != null) {
                ViewJsonUtils.postDelayed(rootView, GameDetailDismissRunnable(fragment), 1000L)
            }
            val viewModel2 = fragment.viewModel
            var pageCapture: MixTrackingHandle? = null
            val mixPage2 = viewModel2?.getMixPage()
            // The event carries the page's base data as string params, the fixed tab name videos
            // and the sub_tab_name from the share data, which is empty when absent.
            val liveEvent = LiveEventFactory.createEvent("livesdk_gamepad_post_video_button_click")
            val baseData = if (mixPage2 != null) MixDataHelper.getDataHandle(mixPage2) else null
            val baseParams = MixDataHelper.getBaseData(baseData)
            liveEvent.putAllParams(ViewJsonUtils.toStringMap(baseParams))
            liveEvent.putValue("videos", "tab_name")
            val shareHandle = if (mixPage2 != null) MixDataHelper.getShareHandle(mixPage2) else pageCapture
            val tabName = MixDataHelper.getDataString(shareHandle, "sub_tab_name")
            liveEvent.putValue(tabName ?: "", "sub_tab_name")
            liveEvent.eventLogger()
        }
    }
}
