/*
 * Marks the single message in a one-to-one chat that shows read status. prepare stores the uuid
 * returned by binarySearchReadMessage in lastReadUuid. buildSkeleton then shows the slot only on
 * the row with that uuid, so prepare must run before rows are built. Unlike
 * SingleChatReadStatusBinder, it also requires the view model's canShowReadStatus flag.
 */
package app.ui

import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.binarySearchReadMessage
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.receiverIsFilteredOrMessageRequest
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.SkeletonLayoutAssembler
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.SingleChatMessageStatusReusedSkeletonUIContent

class SingleChatMessageStatusBinder(val assembler: SkeletonLayoutAssembler) :
    ReusedSkeletonAssembler<
            SingleChatMessageStatusReusedSkeletonUIContent, SingleStatusUiContent>(
        ReusedSkeletonFactory(
            SingleChatMessageStatusReusedSkeletonUIContent::class, AssemSlotKey.DEFAULT
        )
    ) {
    var lastReadUuid: String? = null

    override fun buildSkeleton(
        index: Int, thisMessage: ChatMessage4, unSendedMessage: List<ChatMessage4>
    ): SlotContent<SingleStatusUiContent> {
        // Even the matching row stays hidden when the feedback service reports that message's
        // feedback as hidden in this list.
        val show = thisMessage.uuid == lastReadUuid && !IIMBusinessChatService.getService().feedbackService.isFeedbackHidden(thisMessage, unSendedMessage)

        return SlotContent(
            slotAttr = SingleStatusUiContent(show),
            isShow = show
        )
    }

    override fun prepare(nonSyncMessage: List<ChatMessage4>) {
        val state = assembler.chatRoomState()
        val sessionInfo = state?.sessionInfo
        // Called before the null check, so this extension must accept a null session.
        val isFilteredOrRequest = sessionInfo.receiverIsFilteredOrMessageRequest()
        // Null when there is no session, when the receiver is filtered or a message request, or
        // when read status cannot be shown. The retry queue passed below may itself be null.
        lastReadUuid = if (sessionInfo == null || isFilteredOrRequest) {
            null
        } else {
            if (assembler.viewModelLazy.value.state.canShowReadStatus) {
                binarySearchReadMessage(
                    nonSyncMessage,
                    sessionInfo,
                    pluggableSpiForReal(IIMCoreProxyService::class.java)?.getMessageProxy(ImBizType.TIKTOK_SOCIAL_IM)?.retryQueue()
                )
            }
            else null
        }
    }
}
