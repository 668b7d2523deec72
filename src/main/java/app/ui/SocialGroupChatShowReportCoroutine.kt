/*
 * Reports a show event for a social group chat cell. It builds event params from the item and
 * position, then adds an empty relation tag and the group role looked up by session id. It then
 * reports the group show, fills the chat item params and sends ttsocial_chat_cell_show.
 */
package app.ui

class SocialGroupChatShowReportCoroutine(
    private val item: NoticeSectionItem,
    private val position: Int,
    private val eventSender: EventSender
) {
    suspend fun invoke() {
        TraceSection.begin("IMInboxVOListAnalytics@cf12.reportSocialGroupChatShowEvent\$1");
        // Items that are not group chats return early, still closing the trace section so that
        // begin and end stay paired.
        if (!(item is GroupChatViewData)) {
            TraceSection.end("IMInboxVOListAnalytics@cf12.reportSocialGroupChatShowEvent\$1");
            return;
        };
        val eventParams = ShowEventTracker.buildEventParams(item, position);
        eventParams.put("relation_tag", "");
        eventParams.put("group_role", ServiceRegistry5.getService10().getRole(item.sessionId).toString());
        ShowEventTracker.reportGroupShow(item.sessionId, eventParams);
        ShowEventTracker.fillChatItemParams(item as ChatListItemVo, eventParams);
        eventSender.sendEvent("ttsocial_chat_cell_show", eventParams);
        TraceSection.end("IMInboxVOListAnalytics@cf12.reportSocialGroupChatShowEvent\$1");
    }
}
