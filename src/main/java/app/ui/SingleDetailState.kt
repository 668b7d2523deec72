/*
 * View state for the single detail screen: flags plus a OneShot-wrapped user, an unblock toast and
 * an optional tag-change event.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

data class SingleDetailState(
    val user: OneShot<IMUser>,
    val muted: Boolean,
    val pinned: Boolean,
    val isSpam: Boolean,
    val isStarred: Boolean,
    val convTagChangeEvent: OneShot<Pair<ConversationTag, Boolean>>?,
    val displayUnblockToast: OneShot<IMUser>
) : ViewState
