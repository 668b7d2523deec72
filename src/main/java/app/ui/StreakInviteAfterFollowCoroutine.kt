/*
 * Runs after a follow succeeds. It waits the configured second-request delay and re-fetches the
 * invite result. On success it hands inviteResult.second to onInviteSuccess; on failure it
 * launches an error toast with the fetched message on StreakInviteUtil.scope and reports
 * "inbox_follow_no_invite".
 */
package app.ui

suspend fun afterFollowSuccessCoroutine(
    userId: String,
    secUserId: String,
    inviteResult: Pair<Boolean, String>
) {
    TraceSection.begin("StreakInviteUtil@c779.afterFollowSuccess\$2")
    
    // Wait before the second request
    val config = StreakShareConfigHolder.getConfig()
    DelayHelper2.delay(config.followDialogSecondRequestDelay)
    
    // result.first is the success flag, and result.second is the text shown in the error toast.
    val result = StreakInviteUtil.fetchInviteResult(userId, secUserId)
    if (result.first) {
        // Success
        StreakInviteUtil.onInviteSuccess(inviteResult.second)
    } else {
        // Failed
        val errorTask = StreakErrorToastTask(result.second)
        CoroutineLauncher6.launch(
            StreakInviteUtil.scope,
            null,
            null,
            errorTask
        )
        InboxReporter.report(InboxReporter.instance, "inbox_follow_no_invite")
    }
    
    TraceSection.end("StreakInviteUtil@c779.afterFollowSuccess\$2")
}
