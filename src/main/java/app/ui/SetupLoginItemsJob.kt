/*
 * Passes SignupLoginActivityCoroutine and the IO dispatcher to withContext, then publishes the
 * model's pages and login pages to their LiveData and sets the loading flag to true.
 */
package app.ui

import com.bytedance.ies.foundation.activity.BaseActivity
import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel

class SetupLoginItemsJob(private val model: SignupViewModel, private val activity: BaseActivity) {
    suspend fun run() {
        TraceLogger.begin("SignupViewModel@1683.setupLoginItems\$1")
        val cq = CoroutineDispatchers.ioDispatcher
        val rqk = SignupLoginActivityCoroutine(model, activity, null)
        CoroutineLauncher6.withContext(cq, rqk)
        // These assignments come after the IO step, so the LiveData receive whatever pages that
        // step left on the model.
        model.pagesLiveData.value = model.pages
        model.loginPagesLiveData.value = model.loginPages
        model.isLoadingLiveData.value = true
        TraceLogger.end("SignupViewModel@1683.setupLoginItems\$1")
    }
}
