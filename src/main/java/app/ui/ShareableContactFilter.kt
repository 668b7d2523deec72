/*
 * Decides whether a contact can receive a share, putting a lazily loaded uid list and a uid filter
 * in front of the base check.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

class ShareableContactFilter(vwr: FilterConfig4) : CursorFetcher(vwr) {
    val uidFilter = UidFilter(vwr)
    val blockedUids = LazyFactory2.create(NotificationLambdas.getArray(0))

    /**
     * A user whose uid is in blockedUids is decided by shareStatus alone, skipping the other
     * checks: status 2 gives false, any other status gives true. Every other contact must pass
     * uidFilter and then the base class.
     */
    override fun canShare(contact: IMContact): Boolean {
        if (contact is IMUser && (blockedUids.value as List<String>).contains(contact.uid)) {
            val user = contact as IMUser
            return user.shareStatus != 2
        }
        if (!uidFilter.filter(contact)) return false
        return super.canShare(contact)
    }

    companion object {
        const val defaultType = 0
    }
}
