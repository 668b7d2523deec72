/*
 * Sends the view model's selected messages as a share request and stores the outcome in the VM
 * state. It serializes the selected message ids as one JSON payload and a direct-message card as a
 * second, then records Success or Fail in shareMessage depending on whether the flow emits or
 * throws.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM
import com.ss.android.ugc.aweme.tako.otherpage.share.api.DMMsgContent
import com.ss.android.ugc.aweme.tako.otherpage.share.api.ShareMessage
import kotlinx.coroutines.flow.catch

class ShareMessageSender(
    private val vm: TakoMultipleSelectVM,
    private val shareId: String,
    private val extraParams: Map<String, String>
) {
    suspend operator fun invoke() {
        // The link query starts from share_id and user_name, and extraParams are added after them,
        // so an extra key with either name replaces that value; entries are joined as key=value
        // with & and no URL encoding.
        vm.shareApi.operator.createRequestWithSource(
            shareId = shareId,
            messagesPayload = GsonProviderHolder.get().gson.toJson(vm.selectedMessages.map {
                ShareMessage(it.messageInfo.msgId)
            }),
            msgPayload = GsonProviderHolder.get().gson.toJson(
                DMMsgContent(
                    // msgTitle 限制显示三行
                    vm.selectedMessages.takeLast(3).joinToString("\n") {
                        // With five selections, only the 3rd, 4th and 5th texts are used, each
                        // trimmed, on three lines.
                        it.msgPlainText.trim()
                    },
                    "TikTok Tako",
                    hashMapOf("share_id" to shareId, "user_name" to TakoMultipleSelectVM.getUserName())
                        .plus(extraParams)
                        .let { params ->
                            if (params.isEmpty()) {
                                "//tako/share/page"
                            } else {
                                "aweme://tako/share/page?${
                                    params.entries.joinToString(separator = "&") {
                                        "${it.key}=${it.value}"
                                    }
                                }"
                            }
                        },
                    "Tako_sharePage_chatHistory_title",
                    TakoMultipleSelectVM.getUserName()
                )
            )
        ).catch {
            vm.setState { copy(shareMessage = Fail(it)) }
        }.collect {
            vm.setState { copy(shareMessage = Success(it)) }
        }
    }
}
