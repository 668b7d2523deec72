/*
 * Runs once when the spotlight view is created and then waits on the polling loop. On first entry
 * it dismisses any loading dialog and sets visibility 8 on every view listed in contentViewIds and
 * emptyViewIds. It then starts SpotlightLoopCoroutine inside coroutineScope, with a
 * SpotlightLoadedCallback bound to the fragment. Label 1 is set before that call, so when the
 * scope finishes, the resume lands in the branch that only rethrows a failure. If the scope
 * finishes at once, the method falls through and returns Unit.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.spotlight.SubscriptionSpotlightFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Suspend block run from SubscriptionSpotlightFragment's onViewCreated.
internal class SpotlightViewCreatedCoroutine(
  val fragment: SubscriptionSpotlightFragment,
  continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

  /**
   * Holds 0 before the first run and 1 while waiting on the loop scope.
   */
  var label = 0

  @Suppress("UNCHECKED_CAST")
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return SpotlightViewCreatedCoroutine(fragment, completion as Continuation<Any?>) as Continuation<Unit>
  }

  override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
    return (create(scope, continuation) as SpotlightViewCreatedCoroutine).invokeSuspend(Result.success(Unit))
  }

  override fun invokeSuspend(result: Result<Any?>): Any? {
    TraceLogger.begin("SubscriptionSpotlightFragment@e756.onViewCreated$2")
    val suspended = COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        result.getOrThrow()
        val dialog = fragment.loadingDialog
        if (dialog != null) {
          ViewUtils2.dismissSafely(dialog)
        }
        val rootView = fragment.view
        // A null root view skips only the visibility changes; the polling loop still starts.
        if (rootView != null) {
          val contentViews = fragment.contentViewIds
          val contentIter = contentViews.iterator()
          while (contentIter.hasNext()) {
            ViewUtils2.setVisibility(8, rootView.findViewById(contentIter.next()))
          }
          val viewIds = fragment.emptyViewIds
          val viewIdIter = viewIds.iterator()
          while (viewIdIter.hasNext()) {
            ViewUtils2.setVisibility(8, rootView.findViewById(viewIdIter.next()))
          }
        }
        val callback = SpotlightLoadedCallback(fragment)
        // This must be set before the call, because the scope may resume this continuation at
        // label 1.
        label = 1
        if (CoroutineScopeFactory2.coroutineScope(SpotlightLoopCoroutine(fragment, callback, null), this) === suspended) {
          TraceLogger.end("SubscriptionSpotlightFragment@e756.onViewCreated$2")
          return suspended
        }
      }
      // Rethrows any failure that escaped the polling loop when this coroutine resumes.
      1 -> result.getOrThrow()
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    TraceLogger.end("SubscriptionSpotlightFragment@e756.onViewCreated$2")
    return Unit
  }
}
