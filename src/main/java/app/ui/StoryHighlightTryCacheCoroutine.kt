// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import com.ss.android.ugc.profile.business.story.highlights.StoryHighlightsMyProfileVM
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that removes a list of highlight awemes through the data manager and then reloads
 * the view model's cache on the main dispatcher. The two steps run in order: the reload starts
 * only after removeHighlightAwemes has returned, whether directly or by resumption. label records
 * which step a resumed call belongs to.
 */
internal class StoryHighlightTryCacheCoroutine(@JvmField val manager: IStoryHighlightsMyDataManager,
    @JvmField val list: List<String>, @JvmField val vm: StoryHighlightsMyProfileVM,
    `continuation`: Continuation<Any?>?) : SuspendLambda(2, `continuation`), Function2<CoroutineScope,
      Continuation<Unit>, Any?> {
      /**
       * 0 before the removal, 1 while the removal is pending and 2 while the reload is pending;
       * any other value throws.
       */
      @JvmField
      var label: Int = 0

      override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
      StoryHighlightTryCacheCoroutine(manager, list, vm, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = (create(p1, p2) as
      StoryHighlightTryCacheCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
      TraceSection.begin("StoryHighlightsMyProfileVM@d17b.tryRequestCache$2")
      when(label) {
        0->{
        result.getOrThrow()
        label = 1
        if (manager.removeHighlightAwemes(list, this) === COROUTINE_SUSPENDED) {
          TraceSection.end("StoryHighlightsMyProfileVM@d17b.tryRequestCache$2")
          return COROUTINE_SUSPENDED
        }
      }
        1->{
        // The removal finished after suspending, so control falls out of the when into the reload,
        // the same way as the direct path from branch 0.
        result.getOrThrow()
      }
        2->{
        // The reload has finished, so the run ends here without starting it again.
        result.getOrThrow()
        TraceSection.end("StoryHighlightsMyProfileVM@d17b.tryRequestCache$2")
        return Unit
      }else->throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")}
      val cd = MainDispatcherProvider.dispatcher
      val reloadCache = StoryHighlightReloadCacheCoroutine(vm, null)
      // Set before withContext so that a suspended reload resumes into branch 2 rather than
      // repeating the removal.
      label = 2
      if (CoroutineLauncher.withContext(this, cd, reloadCache) === COROUTINE_SUSPENDED) {
        TraceSection.end("StoryHighlightsMyProfileVM@d17b.tryRequestCache$2")
        return COROUTINE_SUSPENDED
      }
      TraceSection.end("StoryHighlightsMyProfileVM@d17b.tryRequestCache$2")
      return Unit
    }
}
