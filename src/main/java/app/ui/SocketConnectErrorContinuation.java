/*
 * Reports a failed socket connection to the script side from a coroutine. invokeSuspend packs the
 * task id, error code and message into a JSON state event and emits it as SocketTaskStateChange
 * through the socket task's event sink. create copies the four captured values into a new
 * instance, and invoke starts it with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(
   c = "com.bytedance.amg.minigameruntime.module.network.NetWorkSocketJSWrap$connectSocket$1$1",
   f = "NetWorkModule.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SocketConnectErrorContinuation extends SuspendLambda implements Function2 {
   public final SocketWrapper socketWrap;
   public final int socketTaskId;
   public final int errorCode;
   public final String errorMsg;

   public SocketConnectErrorContinuation(SocketWrapper socketWrap, int socketTaskId, int errorCode, String errorMsg, Continuation<? super SocketConnectErrorContinuation> continuation) {
      super(2, (Continuation) continuation);
      this.socketWrap = socketWrap;
      this.socketTaskId = socketTaskId;
      this.errorCode = errorCode;
      this.errorMsg = errorMsg;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new SocketConnectErrorContinuation(this.socketWrap, this.socketTaskId, this.errorCode, this.errorMsg, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((CoroutineScope) (Object) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         TraceSection.begin("NetWorkSocketJSWrap@25a7.connectSocket$1$1");
         IntrinsicsJvm.getCOROUTINE_SUSPENDED();
         ResultUtils.throwOnFailure(result);
         JSONObject event = new JSONObject();
         int socketTaskId = this.socketTaskId;
         int errorCode = this.errorCode;
         String errorMsg = this.errorMsg;
         event.put("state", "error");
         event.put("socketTaskId", socketTaskId);
         event.put("errorCode", errorCode);
         // JSONObject.put removes the key when the value is null, so a null errorMsg leaves
         // errorMsg out of the event entirely.
         event.put("errorMsg", errorMsg);

         SocketTaskHolder socketTask = this.socketWrap.socketTask;
         JsApiEventSink eventSink;
         Unit emitted;
         // Either the socket task or its event sink may be missing; in that case nothing is
         // emitted and the method returns null instead of Unit.
         if (socketTask != null && (eventSink = socketTask.eventSink) != null) {
            eventSink.emitJSAPIEvent("SocketTaskStateChange", event);
            emitted = Unit.INSTANCE;
         } else {
            emitted = null;
         }

         TraceSection.end("NetWorkSocketJSWrap@25a7.connectSocket$1$1");
         return emitted;
      } catch (Throwable thrown) {
         // Any Throwable is rethrown unchanged, including the checked JSONException that put
         // declares; on this path the trace end above is skipped.
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site and the cast is unchecked, so the
      // caught throwable itself is what propagates.
      throw (T) thrown;
   }
}
