/*
 * A hand-written suspend lambda that repeatedly asks for spotlight data and waits 5000 ms between
 * requests. Label 0 is the first entry and label 1 is the re-entry after a delay resumes. Both
 * restore the scope from capturedScope and then go back into the same request loop. Each request
 * hands onSpotlightLoaded and the scope to a callback, so results arrive through the callback and
 * not through the return value. A cancellation is passed on unchanged. Any other exception thrown
 * inside the loop is reported, shown as a toast, and closes the fragment's loading dialog.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SpotlightItem
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.spotlight.SubscriptionSpotlightFragment
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Polls the spotlight info every 5 seconds until cancelled or a request fails.
internal class SpotlightLoopCoroutine(
  val fragment: SubscriptionSpotlightFragment,
  val onSpotlightLoaded: Function1<List<SpotlightItem>, Unit>,
  continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

  /**
   * Holds 0 before the first run and 1 once a delay has been started; any other value throws
   * below.
   */
  var label = 0
  /**
   * Set by create and written again before each delay, so a resumed call can recover the scope.
   */
  var capturedScope: Any? = null

  @Suppress("UNCHECKED_CAST")
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    // Each invocation gets a fresh instance, so every launch keeps its own label and scope.
    val coroutine = SpotlightLoopCoroutine(fragment, onSpotlightLoaded, completion as Continuation<Any?>)
    coroutine.capturedScope = value
    return coroutine as Continuation<Unit>
  }

  override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
    return (create(scope, continuation) as SpotlightLoopCoroutine).invokeSuspend(Result.success(Unit))
  }

  override fun invokeSuspend(result: Result<Any?>): Any? {
    TraceLogger.begin("SubscriptionSpotlightFragment@e756.getSpotlightLoop$2")
    val suspended = COROUTINE_SUSPENDED
    val scope: CoroutineScope
    when (label) {
      0 -> {
        result.getOrThrow()
        scope = capturedScope as CoroutineScope
      }
      1 -> scope = capturedScope as CoroutineScope
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    try {
      // On resume, getOrThrow rethrows any failure of the delay, such as a cancellation, into the
      // catch blocks below.
      if (label == 1) {
        result.getOrThrow()
      }
      do {
        // Comparing with true sends a null usePgcVersion down the scheme-opening branch.
        if (fragment.usePgcVersion == true) {
          fragment.loadSpotlightInfo(fragment.spotlightUrl, SpotlightCallback(onSpotlightLoaded, scope))
        } else {
          val spotlightUrl = fragment.spotlightUrl
          SchemeOpener.openScheme(spotlightUrl, SpotlightSchemeCallback(onSpotlightLoaded, scope))
        }
        capturedScope = scope
        label = 1
      } while (DelayHelper2.delay(5000L, this) !== suspended)
      TraceLogger.end("SubscriptionSpotlightFragment@e756.getSpotlightLoop$2")
      return suspended
    } catch (e: CancellationException) {
      // A cancellation is rethrown so that stopping the loop is not reported or shown as a
      // failure.
      throw e
    } catch (e: Exception) {
      val context = fragment.context
      LiveReportUtil.reportFailure(context, fragment.javaClass.simpleName, null)
      LiveReportUtil.report(
        fragment.javaClass.simpleName, fragment.context,
        PageType9.GENERAL
      )
      ToastBuilder6(fragment).apply {
        setText(R.string.wnp)
        show()
      }
      // The result is Unit only when a loading dialog existed and was dismissed; otherwise it is
      // null.
      var outcome: Unit? = null
      val dialog = fragment.loadingDialog
      if (dialog != null) {
        dialog.dismiss()
        DialogUtils4.release(dialog)
        outcome = Unit
      }
      TraceLogger.end("SubscriptionSpotlightFragment@e756.getSpotlightLoop$2")
      return outcome
    }
  }
}
