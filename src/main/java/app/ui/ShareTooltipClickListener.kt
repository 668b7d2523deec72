/*
 * A click handler for the live share sticker's tooltip. It dismisses the tooltip, then picks one
 * action: a toast in landscape, entering top live when the flag is true, or entering the sticker's
 * room. Afterwards it forwards the click to the sticker listener under key 107, if there is one,
 * and reports a pop click unless reporting is disabled. The report type follows the same priority
 * as the navigation: top live first, then multi-live, then plain watch.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.tiktok.lite.R

class ShareTooltipClickListener(
    private val owner: StickerStateHolder,
    private val multiLive: Boolean,
    private val topLiveFlag: BooleanHolder,
    private val emojiItems: Map<Int, StickerTouchListener?>,
    private val reportDisabled: Boolean
) : View.OnClickListener {
    override fun onClick(v: View) {
        Logger26.info("LiveShareSticker", "click tooltips")
        owner.tuxActionTooltip?.dismiss()

        val roomStruct = owner.newRoomStruct
        val topLive = topLiveFlag.element
        val orientation = owner.context.resources.configuration.orientation
        // The value 2 is the landscape orientation, so no room is entered in landscape; the
        // listener forwarding and the report below still run.
        if (orientation == 2) {
            ToastHelper.show(R.string.uga, owner.context)
        } else if (topLive == true) {
            val config = EnterRoomConfig()
            // The enter config is tagged with the top-left position, the hot homepage type, both
            // guide flags and the current time as a string before entering top live.
            config.mRoomsData.fromNewStyle = true
            val logData = config.mLogData
            logData.toplivePosition = "top_left"
            logData.topliveHomepageType = "homepage_hot"
            logData.fromTopliveGuide = EventReporter8.fromTopLiveGuide()
            config.mLogData.fromFollowRelationShipTopliveGuide = EventReporter8.fromFollowRelationTopLiveGuide()
            config.mLogData.topliveEnterTimestamp = System.currentTimeMillis().toString()
            EventReporter8.recordEnterInfo("story_live", owner.enterMethod)
            val navigator = ServiceManager.get().getService(ILiveOuterService::class.java).getLiveRoomNavigator()
            owner.context
            navigator.enterTopLive(config, "homepage_hot")
        } else {
            val config = EnterRoomConfig()
            val roomsData = config.mRoomsData
            // A normal entry is tagged as coming from "story_live" with the owner's enter method.
            // The multi-live share intent is added only when multiLive is set.
            roomsData.enterFromMerge = "story_live"
            roomsData.enterMethod = owner.enterMethod
            if (multiLive) {
                config.mRoomsData.shareIntent = "multi_live_open_from_story"
            }
            config.mRoomsData.shareSource = "share_to_story"
            ServiceManager.get().getService(ILiveOuterService::class.java).getLiveRoomNavigator()
                .enterRoom(owner.context, roomStruct, config)
        }

        // This runs on every branch above, including the landscape toast.
        emojiItems[107]?.onStickerClick(owner.struct)

        if (!reportDisabled) {
            // The flag is read again here, so the report type matches the branch taken above.
            if (topLiveFlag.element) {
                // A missing card controller reports state 0, and a null shouldRecord counts as
                // true.
                EventReporter8.reportPopClick(
                    owner.livePreviewWidget?.getCardController()?.getState() ?: 0,
                    owner.roomId?.toString(),
                    owner.roomStruct?.anchorId?.toString(),
                    owner.authorId,
                    "discover_pop_click",
                    owner.shouldRecord != false
                )
            } else if (multiLive) {
                EventReporter8.reportPopClick(
                    owner.livePreviewWidget?.getCardController()?.getState() ?: 0,
                    owner.roomId?.toString(),
                    owner.roomStruct?.anchorId?.toString(),
                    owner.authorId,
                    "guest_pop_click",
                    owner.shouldRecord != false
                )
            } else {
                EventReporter8.reportPopClick(
                    owner.livePreviewWidget?.getCardController()?.getState() ?: 0,
                    owner.roomId?.toString(),
                    owner.roomStruct?.anchorId?.toString(),
                    owner.authorId,
                    "watch_pop_click",
                    owner.shouldRecord != false
                )
            }
        }
    }
}
