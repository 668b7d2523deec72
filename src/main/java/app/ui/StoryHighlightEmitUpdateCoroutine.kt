// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import com.ss.android.ugc.profile.business.story.highlights.StoryHighlightsMyProfileVM
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that emits Unit once into the view model's deleteFailedEvent and then completes
 * with Unit. StoryHighlightDeleteCoroutine launches it when the delete request yields a null
 * response. If emit suspends, label has already been set to 1, so the resumed call only checks
 * result for a failure and then finishes.
 */
internal class StoryHighlightEmitUpdateCoroutine(@JvmField val vm: StoryHighlightsMyProfileVM,
    `continuation`: Continuation<Any?>?) : SuspendLambda(2, `continuation`), Function2<CoroutineScope, Continuation<Unit>, Any?> {
      /**
       * 0 before emitting and 1 after the emit has been started; any other value throws.
       */
      @JvmField
      var label: Int = 0

        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
      StoryHighlightEmitUpdateCoroutine(vm, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = (create(p1, p2) as
      StoryHighlightEmitUpdateCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
      TraceSection.begin("StoryHighlightsMyProfileVM@d17b.onMenuDeleteHighlightClick$1$1")
      when(label) {
        0->{
        result.getOrThrow()
        val event = vm.deleteFailedEvent
        var annotation: Unit = Unit
        label = 1
        if (event.emit(annotation, this) === COROUTINE_SUSPENDED) {
          TraceSection.end("StoryHighlightsMyProfileVM@d17b.onMenuDeleteHighlightClick$1$1")
          return COROUTINE_SUSPENDED
        }
      }
        1->{
        // Rethrows a failure the emit ended with; otherwise the emit is done and nothing else
        // remains.
        result.getOrThrow()
      }else->throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")}
      TraceSection.end("StoryHighlightsMyProfileVM@d17b.onMenuDeleteHighlightClick$1$1")
      return Unit
    }
}
