/*
 * A one-argument state function that returns a copy of a CalendlyMeetingState with its status set
 * to the stored value.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StatusUpdater extends LambdaBase implements Function1 {
  public final ErrorInfo20 status;

  public StatusUpdater(ErrorInfo20 status) {
    super(1);
    this.status = status;
  }

  @Override
  public final Object invoke(Object state) {
    // Mask 95 leaves bit 32 clear, so the sixth argument, the status, is applied, and the null and
    // zero arguments under set bits are ignored.
    return CalendlyMeetingState.copy$default((CalendlyMeetingState) state, null, null, 0, 0, 0, this.status, null, 95);
  }
}
