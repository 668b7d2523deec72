/*
 * Cancel-application callback that does nothing on success. On error it always shows an error
 * toast through ErrorToaster, and reports code 803 only for a non-null throwable.
 */
package app.ui;

public final class SilentCancelApplicationCallback implements ResultCallback<JoinCancelResult> {
  @Override
  public final void onError(MultiHostError multiHostError, Throwable th) {
    ErrorToaster.showErrorSafe(DisplayUtils.getHostContext(), th);
    if (th != null) {
      CoHostMonitor.reporter.report(
          803, "cancel multi_cohost link application failed", th, null);
    }
  }

  @Override
  public final void onSuccess(CoHostResponse coHostResponse) {}
}
