/*
 * On resume, loads trusted-friends data through TrustedFriendsApi. It then runs
 * SecurityAccountRecoveryInvokeCoroutine with that result and the cell on the IO dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.account.login.trustedfriends.TrustedFriendsApi
import com.ss.android.ugc.aweme.setting.page.security.SecurityAccountRecoveryCell

class SecurityRecoveryResumeJob(private val cell: SecurityAccountRecoveryCell) {
    suspend fun run() {
        TraceSection.begin("SecurityAccountRecoveryCell@3166.onResume$1")
        // load runs before the dispatcher switch, on whatever context called run.
        val result = TrustedFriendsApi.instance.load()
        val mainDispatcher = DispatcherHolder.main
        val dispatcher = IoDispatcher.instance
        val block = SecurityAccountRecoveryInvokeCoroutine(result, cell, null)
        CoroutineLauncher.withContext(dispatcher, block)
        TraceSection.end("SecurityAccountRecoveryCell@3166.onResume$1")
    }
}
