/*
 * Collects the resultFlow of vm's visualSearchState with a SearchEventCollector built from vm and
 * 3. invoke creates a fresh copy and runs it, and invokeSuspend advances by label, returning Unit
 * straight away when the state or flow is null.
 */
package app.ui

import Y.SearchEventCollector
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM

class SetUpObserversSuspendLambda6(
  @JvmField val vm: VisualSearchDetailSharedVM,
  completion: Continuation<in SetUpObserversSuspendLambda6>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
  /**
   * Resume state: 0 on entry and 1 after collection starts; any other value raises an error.
   */
  @JvmField var label: Int = 0

  public override fun invokeSuspend(result: Any?): Any? {
    TraceSection.beginSection("VisualSearchDetailSharedVM@fd36.setUpVisualSearchObservers$6")
    val coroutineSuspended = COROUTINE_SUSPENDED
    when (this.label) {
      0 -> {
        createFailure(result)
        val visualSearchState: VisualSearchState? = this.vm.visualSearchState
        val flow = visualSearchState?.resultFlow
        // Nothing to observe, so the trace section is closed and Unit is returned.
        if (visualSearchState === null || flow === null) {
          TraceSection.endSection("VisualSearchDetailSharedVM@fd36.setUpVisualSearchObservers$6")
          return Unit
        }
        // Updated before collect so that resuming this object after suspension takes the second
        // branch.
        this.label = 1
        // A suspended collect ends the trace section and returns the marker, and a resume opens a
        // new section.
        if (EventFlow.collect(flow, SearchEventCollector(this.vm, 3), this) === coroutineSuspended) {
          TraceSection.endSection("VisualSearchDetailSharedVM@fd36.setUpVisualSearchObservers$6")
          return coroutineSuspended
        }
      }
      1 -> {
        createFailure(result)
      }
      else -> error("call to 'resume' before 'invoke' with coroutine")
    }
    // collect() never completes normally
    throw NothingValueException()
  }

  public override fun invoke(p1: Any?, p2: Any?): Any? =
      (create(p1, p2 as Continuation<*>) as SetUpObserversSuspendLambda6).invokeSuspend(Unit)

  /**
   * value is dropped and only vm is kept, so each copy starts at label 0.
   */
  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return SetUpObserversSuspendLambda6(
        this.vm, completion as Continuation<in SetUpObserversSuspendLambda6>) as Continuation<Unit>
  }
}
