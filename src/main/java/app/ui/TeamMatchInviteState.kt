/*
 * Outcome of an invite or cancel request; the default all-null instance carries no outcome.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.match.MultiInviteResponse

data class TeamMatchInviteState(
    val inviteResponse: MultiInviteResponse? = null,
    val onInviteFailed: Throwable? = null,
    val onCancelSuccess: BattleCancelReason? = null,
    val onCancelFailed: Throwable? = null
)
