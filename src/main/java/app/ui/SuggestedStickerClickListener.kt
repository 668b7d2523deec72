/*
 * Handles a tap on a suggested-sticker banner item. It first applies a click throttle and an
 * optional preload, then sends the tapped sticker into the current conversation through the
 * sticker message service, and finally reports the click for analytics. The send carries the
 * session's tracking fields plus entry keys naming the chat and this banner as the source. The
 * report records chat type, banner scene, list size, and the sticker's category and id.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatRoomEventTrackingStore
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.impl.messagelist.AimojiBannerReusedUISlotAssem

class SuggestedStickerClickListener(
    private val assem: AimojiBannerReusedUISlotAssem,
    private val powerItem: AimojiBannerPowerItem,
    private val stickers: List<SuggestedStickerItem>
) : StickerClickCallback {

    override fun onStickerClick(
        stickerItem: StickerItem,
        view: View,
        position: Int,
        stickerType: StickerTriggerType2
    ) {
        // A tap that arrives too soon after the assem's last recorded click is dropped before
        // anything is sent or reported.
        if (ViewClickThrottle2.isClickTooFast(assem.getLastClickTime())) return
        val context = assem.getHostContext()
        if (context != null) {
            FeedPreloader3.preload(context)
        }
        val rect = ViewPositionUtils.getViewRect(view)
        val imStickerMessageService = IMStickerApi.instance
            .getStickerService()
            .imStickerMessageService
        val conversationId = assem.getSessionInfo().conversationId
        val source = StickerPanelSource.SUGGESTED_STICKER
        // Extra send parameters start from the session's tracking fields, followed by entry keys
        // naming the chat and this banner's panel source.
        val extraData = assem.getSessionInfo().let { session ->
            ImmutableMapBuilder<String, String>().apply {
                val trackingFields = ChatRoomEventTrackingStore.getTrackingIdFor(session.uuid)
                putAll(trackingFields)
                put("enter_from", "chat")
                put("enter_method", source.value)
                val stickerBase = stickerItem.stickerBase
                if (stickerBase != null) {
                    val stickerTypeVal = stickerBase.stickerType
                    val aimojiTypeVal = StickerType5.AIMOJI_STICKER_STATIC.type
                    // Only static aimoji stickers get an aimoji_expression entry; a missing
                    // expression still adds the key, with an empty value.
                    if (stickerTypeVal != null && stickerTypeVal == aimojiTypeVal) {
                        val expression = StickerTypeChecker3.getAimojiExpression(stickerItem)
                        put("aimoji_expression", expression ?: "")
                    }
                }
            }.build()
        }
        val imSettings = StickerSession.buildImSettings()
        // Send state is prepared before the hand-off, and the banner listener receives the tapped
        // view along with its on-screen rectangle.
        StickerSendState.instance.prepare()
        imStickerMessageService.handleStickerSend(
            AppContextProvider2.getAppContext(),
            imSettings,
            AimojiBannerStickerListener(assem, view, rect),
            null,
            source,
            stickerItem,
            StickerParamExtra(null),
            null,
            null,
            conversationId,
            null,
            extraData,
            null,
            false
        )

        // Analytics
        val analyticsCid = assem.getSessionInfo().conversationId
        val analyticsFromUserId = assem.getSessionInfo().let {
            // A user id is only known for one-to-one chats; any other session reports null here
            // and counts as a group chat below.
            if (it is ChatInfo) it.fromUser?.uid else null
        }
        val chatType = if (assem.getSessionInfo() is ChatInfo) {
            ChatType4.SINGLE
        } else {
            ChatType4.GROUP
        }
        val chatNoticeScene = ChatNoticeScenes.fromNoticeCode(powerItem.noticeCode).value
        val count = stickers.size
        val categoryName = StickerCategoryMapper.fromStickerType(
            stickerItem.stickerBase?.stickerType
        )
        val stickerId = stickerItem.stickerBase?.id?.let { it.toString() }
        val stickerTag = NamedTag(categoryName, stickerId)
        val stickerTypeSet = setOf(SuggestedStickerTypes.AIMOJI.value)
        // Only the avatar_duo_suggested_stickers notice code marks the report as user-selected.
        val isUserSelected = powerItem.noticeCode == "avatar_duo_suggested_stickers"
        
        reportSuggestedStickers(
            analyticsCid,
            analyticsFromUserId,
            chatType,
            chatNoticeScene,
            count,
            stickerTag,
            stickerTypeSet,
            isUserSelected,
            256
        )
    }
}
