/*
 * Immutable bundle with the same inputs as showTeamPairInviter, where every field defaults to
 * null, false or a no-op callback.
 */
package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannel

data class TeamPairInviterParams(
    val dataChannel: DataChannel? = null,
    val viewModel:TeamMatchInviterViewModel? = null,
    val combinedViewModel: CombinedMatchInviterViewModel?=null,
    val disabledStart1v1: Boolean = false,
    val onStart1v1Click: () -> Unit = {},
    val onTeamPairCancel: () -> Unit = {},
)
