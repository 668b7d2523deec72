/*
 * Asks the friends service to run a friend action for the streak invite follow dialog. The request
 * carries a rec-track record built from the params' enter-from and source id, the reason
 * "streak_reflow", and an AwS430S0200000_1 operation holding the params and dialog.
 */
package app.ui

import kotlin.jvm.internal.AwS430S0200000_1

/**
 * 邀请追火关注弹窗流程
 */
class StreakInviteFollowDialogFlow(
    private val context: HostActivity,
    private val params: ShowFollowParams,
    private val dialog: FollowDialogShower
) {
    fun execute() {
        TraceLogger.begin("StreakInviteFlowRouter@4643.flowStreakInviteOnInbox\$followDialogData\$1\$1\$1")
        val friendsService = IMFriendsServiceProvider.getFriendsService()
        // Without a friends service nothing is requested, but the trace section is still closed.
        if (friendsService != null) {
            val context = context
            val builder = app.ui.RecTrackBuilder()
            val rec = builder.setEnterFrom(params.enterFrom)
                .setSourceId(params.sourceId)
                .apply { track.type = 1 }
                .build()
            val reason = "streak_reflow"
            val operation = AwS430S0200000_1(params, dialog, 18)
            friendsService.requestFriendAction(context, rec, reason, operation)
        }
        TraceLogger.end("StreakInviteFlowRouter@4643.flowStreakInviteOnInbox\$followDialogData\$1\$1\$1")
    }
}
