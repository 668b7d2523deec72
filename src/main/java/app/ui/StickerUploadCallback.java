/*
 * Turns a publish manager's upload callbacks into the result of a waiting coroutine. A successful
 * upload with decrypted data resumes the continuation with the image result. A parsed error
 * response, or a success without data, resumes it with a failure whose cause carries code -1001.
 * Each of these paths first cancels the publish by id, passing this callback, and the other
 * callbacks do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.creation.config.DMUploadImageResult;
import com.ss.android.ugc.aweme.creation.publish.IMediaPublishManager;

public final class StickerUploadCallback implements UploadCallback3 {
    public final CancellableContinuation3<Result2<DMUploadImageResult>> continuation;
    public final IMediaPublishManager publishManager;
    public final String publishId;

    public StickerUploadCallback(IMediaPublishManager iMediaPublishManager, String publishId, CancellableContinuation2 cancellableContinuation2) {
        this.publishManager = iMediaPublishManager;
        this.publishId = publishId;
        this.continuation = cancellableContinuation2;
    }

    /**
     * Cancels the publish first, then resumes the coroutine with a Throwable that holds the
     * message and has a -1001 error-code cause.
     */
    public final void fail(String message) {
        this.publishManager.cancelPublish(this, this.publishId);
        Continuation cancellableContinuation = this.continuation;
        ResultFailure failure = new ResultFailure(new Throwable(message, new ErrorCodeProvider(-1001)));
        Result2.constructor_impl(failure);
        Result2 boxed = Result2.box_impl(failure);
        Result2.constructor_impl(boxed);
        cancellableContinuation.resumeWith(boxed);
    }

    @Override
    public final void onProgress(int progress) {
    }

    @Override
    public final void onResponseParsed(DMUploadError dMUploadError) {
        // An error parsed from the response ends the upload as a failure carrying that error's
        // message.
        fail(dMUploadError.errorMsg);
    }

    @Override
    public final void onStatusChanged(DMFaceDetectResult dMFaceDetectResult) {
    }

    @Override
    public final void onUploadFailed(SyntheticResult syntheticResult) {
    }

    @Override
    public final void onUploadSuccess(StickerPayload stickerPayload) {
        // The payload is cast without a check, so a payload of another type throws
        // ClassCastException here.
        DMUploadImageResult dMUploadImageResult = (DMUploadImageResult) stickerPayload;
        this.publishManager.cancelPublish(this, this.publishId);
        // A result without decrypted data counts as a failure with the message "Empty Image data"
        // and the same -1001 code.
        if (dMUploadImageResult.decryptData == null) {
            Continuation cancellableContinuation = this.continuation;
            ResultFailure failure = new ResultFailure(new Throwable("Empty Image data", new ErrorCodeProvider(-1001)));
            Result2.constructor_impl(failure);
            Result2 boxed = Result2.box_impl(failure);
            Result2.constructor_impl(boxed);
            cancellableContinuation.resumeWith(boxed);
            return;
        }
        Continuation cancellableContinuation2 = this.continuation;
        // The image result itself is boxed into Result2 and passed to resumeWith as the success
        // value.
        Result2.constructor_impl(dMUploadImageResult);
        Result2 boxed2 = Result2.box_impl(dMUploadImageResult);
        Result2.constructor_impl(boxed2);
        cancellableContinuation2.resumeWith(boxed2);
    }

    @Override
    public final void onUploadWarning(String message) {
    }
}
