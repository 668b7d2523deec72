/*
 * One invitee result from the view model; the coordinator handles each non-null field separately.
 */
package app.ui

import webcast.api.battle.BattleAcceptResponse

data class TeamMatchInviteeState(
    val acceptResponse: BattleAcceptResponse.ResponseData? = null,
    val onAcceptFailed: Throwable? = null,
    val rejectSuccess: BattleEndReason? = null,
    val onRejectFailed: BattleEndReason? = null
)
