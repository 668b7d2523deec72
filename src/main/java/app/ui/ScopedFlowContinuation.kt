package app.ui

import X.CoroutineContextHolder
import X.FlowCollector

// scopedFlow body: runs the block on the scope with the collector
  internal suspend fun scopedFlowContinuation(scope: CoroutineContextHolder, collector: FlowCollector<Any?>, block: suspend (CoroutineContextHolder, FlowCollector<Any?>) -> Unit): Unit {
    // Scope and collector are passed on unchanged. Exceptions from block reach the caller.
    return block.invoke(scope, collector)
  }
