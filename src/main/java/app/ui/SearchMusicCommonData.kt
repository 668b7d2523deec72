/*
 * Value holder of user ids and a pinned music list, tagged as Marker4.
 */
package app.ui

import com.ss.android.ugc.aweme.music.search.SearchPinnedMusicList

data class SearchMusicCommonData(
    val userId: String?,
    val secUserId: String?,
    val pinnedMusicList: SearchPinnedMusicList?
) : Marker4
