/*
 * Maps a Throwable to an ApiStatus through ApiStatus.fromError, first building a text with the
 * doSendMetricsData label and the cause.
 */
package app.ui;

import X._0jwL;

public final class SendMetricsErrorHandler<T, R> implements _0jwL {
  public static final SendMetricsErrorHandler INSTANCE = new SendMetricsErrorHandler<>();

  public SendMetricsErrorHandler() {}

  @Override
  public final Object apply(Object value) {
    Throwable throwable = (Throwable)value;
    StringBuilder builder = StringBuilderOpt.newBuilder().append("doSendMetricsData, error occurred, cause:");
    Throwable cause = throwable.getCause();
    // A null cause appends the text null.
    StringBuilderOpt.build(builder.append(cause != null ? cause.toString() : null));
    return ApiStatus.fromError(throwable);
  }
}
