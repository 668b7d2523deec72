// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightDeleteResponse
import com.ss.android.ugc.profile.business.story.highlights.StoryHighlightsMyProfileVM
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that deletes a story highlight collection and reports the outcome. It runs
 * StoryHighlightDeleteRequestCoroutine on the io dispatcher through withContext and then logs the
 * click as fail or success. On a null response it launches StoryHighlightEmitUpdateCoroutine in
 * the view model's scope, and otherwise it launches StoryHighlightEmitRefreshCoroutine there.
 * Those two emit the view model's deleteFailedEvent and deleteSucceededEvent respectively.
 */
internal class StoryHighlightDeleteCoroutine(@JvmField val vm: StoryHighlightsMyProfileVM,
    @JvmField val collection: StoryHighlightCollection?,
    `continuation`: Continuation<Any?>?) : SuspendLambda(2, `continuation`), Function2<CoroutineScope,
      Continuation<Unit>, Any?> {
      /**
       * Resume point: 0 before the request and 1 once the request has been started; any other
       * value makes invokeSuspend throw.
       */
      @JvmField
      var label: Int = 0

      override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
      StoryHighlightDeleteCoroutine(vm, collection, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = (create(p1, p2) as
      StoryHighlightDeleteCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
      TraceSection.begin("StoryHighlightsMyProfileVM@d17b.onMenuDeleteHighlightClick$1")
      val response: Any?
      when(label) {
        0->{
        result.getOrThrow()
        val cq = CoroutineDispatchers.io
        val request = StoryHighlightDeleteRequestCoroutine(collection, null)
        // Set before calling withContext so that, if it suspends, the resumed call lands in branch
        // 1 and reads the response from result.
        label = 1
        val withContext: Any? = CoroutineLauncher.withContext(this, cq, request)
        if (withContext === COROUTINE_SUSPENDED) {
          TraceSection.end("StoryHighlightsMyProfileVM@d17b.onMenuDeleteHighlightClick$1")
          return COROUTINE_SUSPENDED
        }
        response = withContext
      }
        1->{
        // On the resumed path the request's value arrives here, and getOrThrow rethrows any
        // failure the request ended with.
        response = result.getOrThrow()
      }else->throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")}
      val deleteResponse = response as StoryHighlightDeleteResponse?
      if (deleteResponse == null) {
        StoryHighlightsEventLogger.logDeleteClick("click_delete_btn", null, "fail")
        CoroutineLauncher.launch(vm.viewModelScope, null, null, StoryHighlightEmitUpdateCoroutine(vm, null), 3)
      } else {
        // The logged id comes from the deleted collection in the response, not from the collection
        // passed in, and is null when either is missing.
        val deletedCollectionDetail: StoryHighlightCollection? = deleteResponse.getDeletedCollectionDetail()
        val collectionId: String? = deletedCollectionDetail?.getCollectionId()
        StoryHighlightsEventLogger.logDeleteClick("click_delete_btn", collectionId, "success")
        CoroutineLauncher.launch(vm.viewModelScope, null, null, StoryHighlightEmitRefreshCoroutine(vm, null), 3)
      }
      TraceSection.end("StoryHighlightsMyProfileVM@d17b.onMenuDeleteHighlightClick$1")
      return Unit
    }
}
