/*
 * Turns callback-style stream events into calls on a CoroutineScope2. onNext offers each non-null
 * response to it. onFailed closes it with the error, or with a fallback RuntimeException when the
 * error is null. onComplete passes the scope to CallbackCleanup.complete.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.model.LLMStreamResponse;

/**
 * Forwards stream callbacks to the collecting scope.
 */
public final class StreamResponseListener implements ChunkObserver {

   public final CoroutineScope2<LLMStreamResponse> continuation;

   public StreamResponseListener(CoroutineScope2<? super LLMStreamResponse> scope) {
      // The unchecked cast only narrows the generic type; the same scope object is stored.
      this.continuation = (CoroutineScope2<LLMStreamResponse>)scope;
   }

   @Override
   public final void onComplete() {
      CallbackCleanup.complete(this.continuation);
   }

   @Override
   public final void onFailed(Throwable error) {
      StringBuilderUtils.build(
         StringBuilderUtils.newBuilder()
            .append("💥 onFailed 回调: ")
            .append(error != null ? error.getMessage() : null)
      );
      // Substituting a RuntimeException for a null error means the close is still reported as a
      // failure, not as a normal close.
      this.continuation.close(error == null ? new RuntimeException("Stream failed with unknown error") : error);
   }

   @Override
   public final void onNext(Object data) {
      LLMStreamResponse response = (LLMStreamResponse)data;
      StringBuilderUtils.build(
         StringBuilderUtils.newBuilder()
            .append("📨 onNext 回调: data=")
            .append(response != null ? Integer.valueOf(response.hashCode()) : null)
      );
      // Null responses are skipped instead of being offered, and an exception from offer drops
      // only that one response.
      if (response != null) {
         try {
            this.continuation.offer(response);
         } catch (Exception ignored) {
            // Delivery failures are ignored.
         }
      }
   }
}
