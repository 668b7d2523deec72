/*
 * Builds an invite template for the chat user on the calling context. It then switches to the main
 * dispatcher for all UI and send work. If a template exists, it sends the invite and dismisses the
 * popup. For a non-group chat that has peer cameo info, it first asks the chat service to check
 * permission for the first peer as a quick chat. If no template exists, it shows the failure toast
 * instead.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.aigc.invite.IMServiceImpl
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun showInviteDialogStep(
    impl: IMServiceImpl,
    config: InviteCardConfig,
    chatUserInfo: MentionDataItem?,
    model: DialogBuilder,
    context: Context,
    request: AIGCSocialModel,
    popupHolder: PopupHolder,
) {
    val template = impl.buildInviteTemplate(
        config.aiBiz,
        chatUserInfo?.uid,
        config.extras
    )
    withContext(Dispatchers.Main) {
        ListProtector.get(model.items, 0).add { }
        if (template != null) {
            // A null isGroupChat counts as not a group chat.
            if (request.isGroupChat != true) {
                request.peerCameoInfo?.let { peerCameoInfo ->
                    val fromUser = IMContactApi.get().findContact(
                        peerCameoInfo.firstOrNull()?.uid,
                        null,
                        "im_chat"
                    )
                    IMServiceProvider.imService(false).imChatService
                        .checkChatPermission(
                            EnterChatParams(context, fromUser).also {
                                it.quickChat = true
                            },
                            null
                        )
                }
            }
            // The send goes ahead whatever the permission check does, because its outcome is not
            // read here.
            impl.sendInviteTemplate(request, config, template)
            popupHolder.dialog.dismiss(null)
        } else {
            // The toast is shown only when the context resolves to an activity. Otherwise the
            // failure goes unreported.
            context.activity?.also {
                val toast = TuxToast(it)
                toast.setMessage(config.buildCardFailToast)
                toast.show()
            }
        }
    }
}
