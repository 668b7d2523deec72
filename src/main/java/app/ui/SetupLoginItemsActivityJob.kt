/*
 * Rebuilds the view model's pages from the activity, then passes SignupLoginItemsCoroutine and the
 * IO dispatcher to withContext, all inside a trace section.
 */
package app.ui

import com.bytedance.ies.foundation.activity.BaseActivity
import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel

class SetupLoginItemsActivityJob(private val model: SignupViewModel, private val activity: BaseActivity) {
    suspend fun run() {
        TraceLogger.begin("SignupViewModel@1683.setupLoginItems\$2\$1\$1")
        model.pages = model.buildPrimaryItems(activity)
        val dm = CoroutineDispatchers.mainDispatcher
        val cd = IoDispatcher.instance
        val rqi = SignupLoginItemsCoroutine(model, null)
        CoroutineLauncher6.withContext(cd, rqi)
        TraceLogger.end("SignupViewModel@1683.setupLoginItems\$2\$1\$1")
    }
}
