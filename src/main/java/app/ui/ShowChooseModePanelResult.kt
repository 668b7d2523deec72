/*
 * Pairs choose-mode panel params with non-null users, a match type and an optional prepare
 * response.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse

data class ShowChooseModePanelResult constructor(
    val params: ShowChooseModePanelParams,
    val listUser: List<MatchUser>,
    val resultType: MatchType,
    val response: MultiMatchPrepareResponse?
)
