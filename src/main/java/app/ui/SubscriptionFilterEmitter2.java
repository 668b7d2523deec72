/*
 * Continuation for a suspended emit. On resume it stores the result, sets label's sign bit and
 * calls the collector's emit with itself, with tracing around the call.
 */
package app.ui;

import X._03KS;
import app.flow.MapCollector;

public final class SubscriptionFilterEmitter2 extends SuspendContinuationImpl {
   public int label;
   public Object value;
   public final MapCollector collector;

   public SubscriptionFilterEmitter2(MapCollector collector, _03KS continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object rawResult) {
      TraceLogger.begin("SubscriptionStatusFlow@6cb9.collectIn$$inlined$filter$2$2$1");
      this.value = rawResult;
      // OR with Integer.MIN_VALUE sets only the sign bit and keeps label's lower bits as they
      // were.
      this.label |= Integer.MIN_VALUE;
      // A null value is passed here; the result stored in the value field travels with this
      // continuation.
      Object result = this.collector.emit(null, this);
      TraceLogger.end("SubscriptionStatusFlow@6cb9.collectIn$$inlined$filter$2$2$1");
      return result;
   }
}
