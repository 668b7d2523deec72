/*
 * Fetches share-panel contacts, collects the avatar of each IMUser or IMConversation entry that
 * has one, and returns at most the first three. Any exception returns null instead of a list.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

/**
 * 获取分享面板前三位联系人的头像任务。
 */
class SharePanelTopUsersTask {

    suspend fun getSharePanelTopUserInfo(): List<UrlModel>? {
        TraceSection.begin("LongPressServiceImpl@1400.getSharePanelTopUserInfo\$2")
        val result = try {
            val contacts = ContactsApiHolder.getApi().getSharePanelService().fetchContacts(0, false, false, true, 60, false, true, null, false)
            val avatars = ArrayList<UrlModel>()
            for (contact in contacts) {
                val avatar = when (contact) {
                    is IMUser -> contact.displayAvatar
                    is IMConversation -> contact.displayAvatar
                    else -> null
                }
                if (avatar != null) {
                    avatars.add(avatar)
                }
            }
            // take(3) keeps the contact order: five avatars give the first three, two give both,
            // and none gives an empty list rather than null.
            avatars.take(3)
        } catch (e: Exception) {
            null
        }
        TraceSection.end("LongPressServiceImpl@1400.getSharePanelTopUserInfo\$2")
        return result
    }
}
