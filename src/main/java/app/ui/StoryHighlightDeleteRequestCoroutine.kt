// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that asks the story highlights data manager to delete one collection and returns
 * the manager's response as its result. The manager is looked up through pluggableSpi on each run.
 * When none is found, the result is null and nothing suspends. StoryHighlightDeleteCoroutine runs
 * this body on the io dispatcher and treats a null result as a failed delete.
 */
internal class StoryHighlightDeleteRequestCoroutine(
	@JvmField val collection: StoryHighlightCollection?,
	`continuation`: Continuation<Any?>?,
) : SuspendLambda(2, `continuation`), Function2<CoroutineScope, Continuation<Unit>, Any?> {
  @JvmField
  var label: Int = 0

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
      StoryHighlightDeleteRequestCoroutine(collection, completion as Continuation<Any?>)

  override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = (create(p1, p2) as
      StoryHighlightDeleteRequestCoroutine).invokeSuspend(Result.success(Unit))

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    TraceSection.begin("StoryHighlightsMyProfileVM@d17b.onMenuDeleteHighlightClick$1\$response$1")
    val response: Any?
    when(label) {
      0->{
      result.getOrThrow()
      val manager: IStoryHighlightsMyDataManager? = pluggableSpi(IStoryHighlightsMyDataManager::class.java) as IStoryHighlightsMyDataManager?
      if (manager != null) {
        // A null collection or collection id is sent as an empty id rather than skipping the call.
        val collectionId: String = collection?.getCollectionId() ?: ""
        // Set before deleteHighlight so that a suspended call resumes into branch 1, where the
        // response is taken from result.
        label = 1
        val deleteHighlight: Any? = manager.deleteHighlight(collectionId, this)
        if (deleteHighlight === COROUTINE_SUSPENDED) {
          TraceSection.end("StoryHighlightsMyProfileVM@d17b.onMenuDeleteHighlightClick$1\$response$1")
          return COROUTINE_SUSPENDED
        }
        response = deleteHighlight
      } else {
        response = null
      }
    }
      1->{
      response = result.getOrThrow()
    }else->throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")}
    TraceSection.end("StoryHighlightsMyProfileVM@d17b.onMenuDeleteHighlightClick$1\$response$1")
    // response holds the manager's reply from either branch, or null when no manager was found.
    return response
  }
}
