/*
 * Upload callback that connects one upload to a suspended coroutine. On success or on a parsed
 * error it first tells the owning step's listener about this request id, then resumes the
 * continuation with either the payload or a SendException holding the response's code and message.
 * The progress, failure, warning and status callbacks do nothing, so they never resume it.
 */
package app.ui;

import com.ss.android.ugc.aweme.creation.config.DMUploadImageResult;

public final class SendCallbackImpl implements UploadCallback3 {
   public final SerialSendStep owner;
   public final String requestId;
   public final SuspendContinuation<DMUploadImageResult> continuation;

   public SendCallbackImpl(SerialSendStep owner, String requestId, ResumableContinuation continuation) {
      this.owner = owner;
      this.requestId = requestId;
      this.continuation = continuation;
   }

   @Override
   public void onProgress(int progress) {
   }

   @Override
   public void onUploadSuccess(StickerPayload payload) {
      // The listener is read from the owner each time a callback fires, so a listener set or
      // cleared after construction takes effect.
      SendMessageListener2 listener = this.owner.messageListener;
      if (listener != null) {
         listener.onSuccess(this.requestId);
      }

      SuspendContinuation<DMUploadImageResult> cont = this.continuation;
      SuspendResult.constructor_impl(payload);
      // The listener is notified before the continuation resumes with the payload.
      cont.resumeWith(payload);
   }

   @Override
   public void onUploadFailed(SyntheticResult result) {
   }

   @Override
   public void onResponseParsed(DMUploadError error) {
      SendMessageListener2 listener = this.owner.messageListener;
      if (listener != null) {
         String id = this.requestId;
         String message = error.errorMsg;
         // Passes the server's error code and message on unchanged, keyed by this callback's
         // request id.
         listener.onError(error.errorCode, id, message);
      }

      SuspendContinuation<DMUploadImageResult> cont = this.continuation;
      // The continuation resumes with a failure that wraps a SendException carrying the response's
      // message and numeric code.
      ResultFailure failure = new ResultFailure(new SendException(error.errorMsg, error.errorCode));
      SuspendResult.constructor_impl(failure);
      cont.resumeWith(failure);
   }

   @Override
   public void onUploadWarning(String warning) {
   }

   @Override
   public void onStatusChanged(DMFaceDetectResult status) {
   }
}
