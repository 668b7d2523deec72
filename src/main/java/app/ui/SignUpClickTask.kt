/*
 * Sends a sign-up click event on the view model's event channel as a resumable step machine.
 * invoke builds a fresh copy through create, then runs invokeSuspend, which uses label to tell
 * whether the emit has already begun.
 */
package app.ui

import X._03KS
import X._07td
import X._0mlP
import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * 注册点击task
 */
class SignUpClickTask(
    val viewModel: SignupViewModel,
    val pageParams: PageParams7,
    completion: _03KS<in SignUpClickTask>?
) : _0mlP(2, completion),
    Function2<Any?, Any?, Any?> {

    /**
     * This is 0 before the emit and 1 once it has begun; any other value throws.
     */
    var label: Int = 0

    override fun create(value: Any?,completion: _03KS<*>): _03KS<Unit> {
        return SignUpClickTask(viewModel,pageParams, completion as _03KS<Any?>)
    }

    override fun invoke(value: Any?, continuation: Any?): Any? {
        return (create(value, continuation as _03KS<*>) as SignUpClickTask).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("SignupViewModel@1683.createSignUpItems\$1\$2")
        val suspended = _07td.LJFF()
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val eventChannel = viewModel.eventChannel
                val event = ClickLoginParams(true, pageParams.createdSource(), "click_sign_up", "signup", viewModel.getPanelBundle())
                // label is set before emitting so that a later resume takes branch 1 instead of
                // emitting the event twice.
                label = 1
                // If emit returns the marker, this step pauses, and the trace is closed before
                // that marker is returned.
                if (eventChannel.emit(event, this) == suspended) {
                    TraceLogger.end("SignupViewModel@1683.createSignUpItems\$1\$2")
                    return suspended
                }
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine"
            )
        }
        TraceLogger.end("SignupViewModel@1683.createSignUpItems\$1\$2")
        return Unit
    }
}
