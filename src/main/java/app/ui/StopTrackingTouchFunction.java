/*
 * Wraps a presenter's onStopTrackingTouch as a one-argument function that receives the final
 * progress.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StopTrackingTouchFunction extends FunctionReferenceBase implements Function1 {
   public StopTrackingTouchFunction(FlashControlPresenter presenter) {
      super(1, presenter, FlashControlPresenter.class, "onStopTrackingTouch", "onStopTrackingTouch(I)V", 0);
   }

   @Override
   public final Object invoke(Object progress) {
      // The boxed argument must be a Number; a fractional value is truncated to int.
      int progressValue = ((Number) progress).intValue();
      ((FlashControlPresenter) this.receiver).onStopTrackingTouch(progressValue);
      return Unit.INSTANCE;
   }
}
