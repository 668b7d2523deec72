/*
 * Connects a draft-save listener to a suspended coroutine. Success resumes the coroutine with
 * Unit, and failure resumes it with a ResultFailure that wraps the exception.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.draft.ISaveVideoToDraftListener;

import kotlin.Unit;

public final class SaveDraftListenerContinuation implements ISaveVideoToDraftListener {
  public final Continuation<Unit> continuation;

  public SaveDraftListenerContinuation(CancellableContinuation cancellableContinuation) {
    continuation = cancellableContinuation;
  }

  @Override
  public final void onFailed(Exception e) {
    Continuation<Unit> continuation = this.continuation;
    // A null exception is replaced with a generic one, so the coroutine always resumes with a
    // throwable.
    if (e == null) {
      e = new Exception("Unknown error during saving draft");
    }
    ResultFailure failure = new ResultFailure(e);
    Result2.constructor_impl(failure);
    continuation.resumeWith(failure);
  }

  @Override
  public final void onSuccess() {
    Continuation<Unit> continuation = this.continuation;
    Unit unit = Unit.INSTANCE;
    Result2.constructor_impl(unit);
    continuation.resumeWith(unit);
  }
}
