/*
 * Sharer screen state: optional link parameters plus the user's async load, starting
 * Uninitialized.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

data class SharerState(
    val linkParams: FriendLinkParams? = null,
    val sharer: Async<User> = Uninitialized,
)
