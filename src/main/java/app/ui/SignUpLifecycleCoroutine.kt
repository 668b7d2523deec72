/*
 * Collects the sign-up view model's stateFlow into a ResultEmitter while the activity's lifecycle
 * is at least CREATED, with TraceLogger pairs around both the outer and the inner work.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.account.login.auth.I18nSignUpActivity
import Y.ResultEmitter

internal object SignUpLifecycleCoroutine {
  suspend fun run(activity: I18nSignUpActivity) {
    TraceLogger.begin("I18nSignUpActivity@349e.setupOldActivityContent\$2")
    // repeatOnLifecycle starts the block each time the lifecycle reaches CREATED and cancels it
    // when the lifecycle drops below that state. It returns only once the lifecycle is destroyed,
    // so the outer end trace runs last.
    activity.getLifecycle().repeatOnLifecycle(Lifecycle.State.CREATED) {
      TraceLogger.begin("I18nSignUpActivity@349e.setupOldActivityContent\$2\$1")
      activity.getViewModel().stateFlow.collect(ResultEmitter(activity, 0))
      TraceLogger.end("I18nSignUpActivity@349e.setupOldActivityContent\$2\$1")
    }
    TraceLogger.end("I18nSignUpActivity@349e.setupOldActivityContent\$2")
  }
}
