/*
 * Immutable binding state for a search video card, with a default for every field so callers set
 * only what they know. All of its parameter-provider methods return empty maps or false, so it
 * contributes no parameters.
 */
package app.ui

import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.ss.android.ugc.aweme.search.innerflowpage.SearchKeyFramePoint

data class SearchAwemeBindingState(
    val demoSegment: String = "",
    val cardItemInfo: CardItemInfo? = null,
    val awemeInnerPlayInfo: AwemeInnerPlayInfo? = null,
    val awemeInnerFlowInfo: AwemeInnerFlowInfo? = null,
    val awemeStartPlayTimeForCs: Long? = null,
    val awemeSearchKeyPoints: List<SearchKeyFramePoint> = emptyList(),
    val docId: String? = "",
    val imprId: String? = "",
    val isRotated: Boolean = false,
    val liveRoomConfig: ((EnterRoomConfig) -> EnterRoomConfig)? = null,
    val isNoContinuePlay: Boolean = false,
    val isQuoteVideo: Int = -1,
    val isCoverLoadSuccess: Boolean = false,
    val awemeCommentType: String = "",
    val awemeCommentId: String = "",
) : app.ui.ParamsProvider3<SearchAwemeBindingState> {
    /**
     * Runs on every construction, copy() included.
     */
    init {
        InitTracker.checkSearchAwemeBindingState_ignoredStrictEvents()
    }

    /**
     * filteredParams goes through keyParams, so both stay empty together.
     */
    override fun filteredParams(): Map<String, Any?> = keyParams()
    override fun keyParams(): Map<String, Any?> = emptyMap()
    override fun getExtraParam(): Map<String, Any?> = emptyMap()
    override fun checkExtraParamKey(): Boolean = false
}
