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
 * Coroutine body that fetches the detail of one story highlight collection from the data manager
 * and returns it as its result. The manager is looked up through pluggableSpi on each run. With no
 * manager the result is null at once. Otherwise the fetch may suspend, and its value then arrives
 * on resume in branch 1.
 */
internal class StoryHighlightLoadDetailCoroutine(
	@JvmField val collection: StoryHighlightCollection,
	`continuation`: Continuation<Any?>?,
) : SuspendLambda(2, `continuation`), Function2<CoroutineScope, Continuation<Unit>, Any?> {
  @JvmField
  var label: Int = 0

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
      StoryHighlightLoadDetailCoroutine(collection, completion as Continuation<Any?>)

  override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = (create(p1, p2) as
      StoryHighlightLoadDetailCoroutine).invokeSuspend(Result.success(Unit))

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    TraceSection.begin("StoryHighlightsCreationVM@6e8.loadCollectionDetail\$response$1")
    val response: Any?
    when(label) {
      0->{
      result.getOrThrow()
      val manager: IStoryHighlightsMyDataManager? = pluggableSpi(IStoryHighlightsMyDataManager::class.java) as IStoryHighlightsMyDataManager?
      if (manager != null) {
        // The id is passed as it is, so a collection whose id is null still triggers the fetch.
        val collectionId: String? = collection.getCollectionId()
        // Set before the fetch so that a suspended call resumes into branch 1 instead of repeating
        // the request.
        label = 1
        val fetchHighlightDetail: Any? = manager.fetchHighlightDetail(collectionId, this)
        if (fetchHighlightDetail === COROUTINE_SUSPENDED) {
          TraceSection.end("StoryHighlightsCreationVM@6e8.loadCollectionDetail\$response$1")
          return COROUTINE_SUSPENDED
        }
        response = fetchHighlightDetail
      } else {
        response = null
      }
    }
      1->{
      response = result.getOrThrow()
    }else->throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")}
    TraceSection.end("StoryHighlightsCreationVM@6e8.loadCollectionDetail\$response$1")
    // Holds the fetched detail from the direct or the resumed path, or null when no manager
    // exists.
    return response
  }
}
