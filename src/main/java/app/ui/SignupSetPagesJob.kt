/*
 * Sends the single DismissEvent2 object into the view model's event channel, between a trace begin
 * and end.
 */
package app.ui

import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel

class SignupSetPagesJob(private val model: SignupViewModel) {
    suspend fun run() {
        TraceLogger.begin("SignupViewModel@1683.setUpPagesWithoutTheOne\$1")
        val fu = model.eventChannel
        val rqg = DismissEvent2
        fu.send(rqg)
        TraceLogger.end("SignupViewModel@1683.setUpPagesWithoutTheOne\$1")
    }
}
