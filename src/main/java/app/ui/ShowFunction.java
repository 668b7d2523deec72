/*
 * Function reference that unboxes a Boolean argument, passes it to the recorder's show method and
 * returns Unit. A null argument fails on unboxing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowFunction extends FunctionReferenceBase implements Function1 {
   public ShowFunction(LiveRecorder2 recorder) {
      super(1, recorder, LiveRecorder2.class, "show", "show(Z)V", 0);
   }

   @Override
   public final Object invoke(Object param) {
      boolean visible = (Boolean) param;
      ((LiveRecorder2)this.receiver).show(visible);
      return Unit.INSTANCE;
   }
}
