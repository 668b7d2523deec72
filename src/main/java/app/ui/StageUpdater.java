/*
 * A one-argument state function that returns a copy of a CalendlyMeetingState with its stage set
 * to the stored booking source type.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StageUpdater extends LambdaBase implements Function1 {
  public final BookingSourceType stage;

  public StageUpdater(BookingSourceType stage) {
    super(1);
    this.stage = stage;
  }

  @Override
  public final Object invoke(Object state) {
    // Mask 191 clears only bit 64, so only the seventh argument, the stage, replaces a field.
    return CalendlyMeetingState.copy$default((CalendlyMeetingState) state, null, null, 0, 0, 0, null, this.stage, 191);
  }
}
