/*
 * Handles the send panel's callbacks. A package click reports code 0. For open-platform shares it
 * also finishes the host activity on the next background event and opens a chat or the inbox.
 * Cancelling sets the flag that is shared with the panel's dismiss callback.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.sharer.model.SharePackage

class ShareResultCallback2(
    val sessionFlag: BooleanHolder,
    val scene: String,
    val notifyEnabled: Boolean,
    val parameter: IMContactShareParameter,
    val activity: HostActivity
) : EmptyShareCallback2() {
    override fun onSharePackageClick(sharePackage: SharePackage) {
        ShareHelper2.reportEvent(scene, 0, notifyEnabled)
        if (parameter.fromOpenPlatform) {
            val context = activity

            // The listener is registered before any navigation, and limit(1L) lets it run only
            // once.
            ActivityStack2.getInstance().backgroundEvents()
                .limit(1L)
                .listen {
                    context.finish()
                }

            // A direct chat is tried only when exactly one contact was chosen. The first user id
            // is tried first, then the first conversation id, and a successful enterChat returns
            // early.
            if (sharePackage.extras.getInt("contact_count", 0) == 1) {
                sharePackage.extras.getStringArray("shared_users_id_list")?.firstOrNull()?.let { uId ->
                    val decryptedUid = ContactServiceHolder.getApi().getUserService().getUser(uId, null, "im_share")
                    val params = EnterChatParams(context, decryptedUid)
                    params.setEnterFromForMob(sharePackage.extras.getString("enter_from"))
                    params.setEnterMethodForMob(sharePackage.extras.getString("enter_method"))
                    if (IMServiceProvider.getIMService(false).getImChatService().enterChat(params, null)) {
                        return
                    }
                }

                sharePackage.extras.getStringArray("shared_conversation_id_list")?.firstOrNull()?.let { uId ->
                    val params = EnterChatParams(context, 3, uId)
                    params.setEnterFromForMob(sharePackage.extras.getString("enter_from"))
                    params.setEnterMethodForMob(sharePackage.extras.getString("enter_method"))
                    if (IMServiceProvider.getIMService(false).getImChatService().enterChat(params, null)) {
                        return
                    }
                }
            }
            // This is reached when the contact count isn't 1, when no id is found, or when every
            // enterChat call returned false.
            IMServiceProvider.getIMService(false).getImChatService().openInbox(context, Bundle(), false, null)
        }
    }
    override fun onCancel() {
        sessionFlag.element = true
    }
}
