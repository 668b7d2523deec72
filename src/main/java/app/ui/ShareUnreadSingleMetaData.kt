/*
 * Model data pairing a user with a draft-message supplier, without any conversation.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

data class ShareUnreadSingleMetaData(
    val user: User,
    val draftMessage: () -> String
) : ModelData()
