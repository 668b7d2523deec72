/*
 * Immutable view state for a search comment anchor: the current comment and aweme with their UI
 * states, timing values, visibility, play status and the selected video and photo anchors.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.Aweme

data class SearchPhotoCommentState(
    val comment: Comment? = null,
    val commentState: SearchOutReachCommentUiState? = null,
    val uiStyle: Int = 0,
    val curAweme: Aweme? = null,
    val curAwemeState: SearchOutReachAwemeUIState? = null,
    val commentShowTime: Long = 0,
    val isShowAssem: Boolean = false,
    val playStatus: Int = 1,
    val closeCommentStartTime: Long = 0,
    val curVideoAnchor: AnchorStyle2 = PriceAnchorRule,
    val curPhotoAnchor: SearchItemMarker = HookJudge,
) : ViewState2
