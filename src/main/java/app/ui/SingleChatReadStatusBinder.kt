/*
 * Picks the one message in a one-to-one chat that carries read status and shows the status slot
 * only on its row. prepare must run first: it stores in lastReadUuid the uuid that
 * binarySearchReadMessage finds over the non-sync messages. buildSkeleton compares each row's uuid
 * against that value. It gates on isUnacceptedOrReceiverIsFiltered and has no canShowReadStatus
 * check.
 */
package app.ui

import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.binarySearchReadMessage
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.isUnacceptedOrReceiverIsFiltered
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.SkeletonLayoutAssembler
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.SingleChatMessageStatusReusedSkeletonUIContent

class SingleChatReadStatusBinder(val assembler: SkeletonLayoutAssembler) :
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
        // Both the uuid match and the feedback check must pass. The same value drives both the
        // content and the visibility.
        val show = thisMessage.uuid == lastReadUuid && !IIMBusinessChatService.getService().feedbackService.isFeedbackHidden(thisMessage, unSendedMessage)
        return SlotContent(
            slotAttr = SingleStatusUiContent(show),
            isShow = show
        )
    }

    override fun prepare(nonSyncMessage: List<ChatMessage4>) {
        val state = assembler.chatRoomState()
        val sessionInfo = state?.sessionInfo
        val isUnacceptedOrFiltered = sessionInfo.isUnacceptedOrReceiverIsFiltered()
        // Set to null on every prepare without a usable session, so a uuid from an earlier list is
        // not kept.
        lastReadUuid = if (sessionInfo == null || isUnacceptedOrFiltered) {
            null
        } else {
            binarySearchReadMessage(
                nonSyncMessage,
                sessionInfo,
                pluggableSpiForReal(IIMCoreProxyService::class.java)?.getMessageProxy(ImBizType.TIKTOK_SOCIAL_IM)
                    ?.retryQueue()
            )
        }
    }
}
