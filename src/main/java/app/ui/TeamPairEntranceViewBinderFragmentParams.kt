/*
 * Holds a rematch flag, a nullable inviter view model, click and cancel callbacks, a panel host
 * and a data channel.
 */
package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannel

data class TeamPairEntranceViewBinderFragmentParams(

    val isRematch: Boolean,
    val matchInviterViewModel: TwoMatchInviterViewModel?,
    val onClickTeamPair: () -> Unit,
    val onTeamPairCancel: () -> Unit,
    val dialog: MatchPanelHost,
    val dataChannel: DataChannel
)
