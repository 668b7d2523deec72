/*
 * No-argument Kotlin function reference bound to an AudioRecordController2; each invoke calls
 * onSeekDown on that controller and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeekDownRecordAction extends FunctionReferenceBase implements Function0 {
   public SeekDownRecordAction(AudioRecordController2 controller) {
      super(0, controller, AudioRecordController2.class, "onSeekDown", "onSeekDown()V", 0);
   }

   @Override
   public final Object invoke() {
      ((AudioRecordController2)this.receiver).onSeekDown();
      return Unit.INSTANCE;
   }
}
