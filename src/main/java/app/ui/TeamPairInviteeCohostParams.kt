/*
 * Optional data channel, view model and battle message passed to the cohost team-pair invitee;
 * each defaults to null.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.ies.sdk.datachannel.DataChannel

data class TeamPairInviteeCohostParams(
        val dataChannel: DataChannel? = null,
        val viewModel: TeamMatchInviteeViewModel? = null,
        val battleMessage: LinkMicBattleMessage? = null)
