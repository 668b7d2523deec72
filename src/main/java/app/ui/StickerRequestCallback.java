/*
 * Bridges a one-shot sticker request callback to a suspended coroutine continuation.
 */
package app.ui;

import com.ss.android.medialib.presenter.IStickerRequestCallback;

public final class StickerRequestCallback implements IStickerRequestCallback {
   public final AigcOfflineEffectHandler owner;
   public final Continuation<Boolean> continuation;

   public StickerRequestCallback(AigcOfflineEffectHandler owner, CancellableContinuation continuation) {
      this.owner = owner;
      this.continuation = continuation;
   }

   @Override
   public final void onStickerRequested(long requestId, boolean success) {
      // Clears itself from the service holder before resuming, so later requests do not reach a
      // continuation that can be resumed only once.
      this.owner.serviceHolder.setStickerRequestCallback(null);
      Boolean result = success;
      Continuation<Boolean> target = this.continuation;
      Result2.constructor_impl(result);
      // Resumes the waiting coroutine with the success flag as its Boolean result.
      target.resumeWith(result);
   }
}
