/*
 * Holds a user's rank and score, the fan ticket rank list users, an optional target user and the
 * response data.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multilive.model.FanTicketRanklistResponse

data class SelfRankItem(
    val user: User,
    val rank: Long,
    val score: Long,
    val rankListUsers: List<FanTicketRanklistResponse.RanklistUser>,
    val targetUser: User?,
    val rankListRspData: FanTicketRanklistResponse.ResponseData
)
