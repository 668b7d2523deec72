/*
 * Random-match event carrying the recommended rooms and request id from a started match.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendedRoom

data class StartRandomMatchSucceed(
    val recommendedRooms: List<RecommendedRoom>?,
    val requestId: String?
) : RandomMatchEvent()
