/*
 * Loads local friends and turns a failed Result into an empty list instead of propagating the
 * error.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem

suspend fun SelectLiveVisibleFriendsDataSourceProtocol.realRefreshLocalFriends():

    List<MentionDataItem>? {
    return loadLocalFriends().getOrDefault(emptyList())
}
