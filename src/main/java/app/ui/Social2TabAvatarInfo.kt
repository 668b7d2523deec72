/*
 * Links a feed type to optional new content and candidate avatars per feed type.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.model.UserNewContent

data class Social2TabAvatarInfo(
    val feedType: FeedType,
    val userNewContent: UserNewContent?,
    val isRemoveOnBackground: Boolean,
    val potentialAvatarList: Map<FeedType, ArrayList<out UserNewContent>>?
)
