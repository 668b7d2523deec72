/*
 * Model data pairing a user and a group conversation with a draft-message supplier.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

data class ShareUnreadGroupMetaData(
    val user: User,
    val conversation: Conversation3,
    val draftMessage: () -> String
) : ModelData()
