// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that waits for TakoAwaitConversationCoroutine under a time limit and returns its
 * Boolean outcome. It runs that task through TimeoutHelper.withTimeout with 60000L and casts the
 * value to Boolean. A CoroutineTimeoutException yields false instead of failing the run, while any
 * other exception propagates.
 */
internal class TakoEnterReadyConversationCoroutine(@JvmField val params: TakoEnterParams,
    `continuation`: Continuation<Any?>?) : SuspendLambda(2, `continuation`), Function2<CoroutineScope, Continuation<Unit>, Any?> {
      @JvmField
      var label: Int = 0

        override fun create(value: Any?, completion: Continuation<*>):
      Continuation<Unit> = TakoEnterReadyConversationCoroutine(params, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = (create(p1, p2) as
      TakoEnterReadyConversationCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
      TraceSection.begin("TakoEnterUtil@4341.enterNewAIBot$1\$readyConversationTask$1")
      // Becomes true only when the awaited task delivers true.
      var readyConversation: Boolean = false
      when(label) {
        0->{
        result.getOrThrow()
        try {
          val awaitTask = TakoAwaitConversationCoroutine(params, null)
          // Set before withTimeout so that, if it suspends, the outcome or the timeout arrives in
          // branch 1.
          label = 1
          val withTimeout: Any? = TimeoutHelper.withTimeout(60000L, awaitTask, this)
          if (withTimeout === COROUTINE_SUSPENDED) {
            TraceSection.end("TakoEnterUtil@4341.enterNewAIBot$1\$readyConversationTask$1")
            return COROUTINE_SUSPENDED
          }
          readyConversation = withTimeout as Boolean
        } catch (timeout: CoroutineTimeoutException) {
          readyConversation = false
        }
      }
        1->{
        try {
          // The timeout can also surface here, rethrown by getOrThrow on resume, so it is caught
          // again and turned into false.
          readyConversation = result.getOrThrow() as Boolean
        } catch (timeout: CoroutineTimeoutException) {
          readyConversation = false
        }
      }else->throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")}
      TraceSection.end("TakoEnterUtil@4341.enterNewAIBot$1\$readyConversationTask$1")
      return readyConversation
    }
}
