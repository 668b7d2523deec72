/*
 * Groups the slider callbacks bound to presenter methods so one object can be handed to a slider;
 * the fields are set once in the constructor.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderCallbacks2 {
   public final Function1<Integer, Unit> onProgress;
   public final Function1<Integer, Unit> onStopTrackingTouch;
   public final Function2<Integer, Integer, Unit> onColorChanged;

   /**
    * Takes the concrete function classes but stores them under the plain Function1 and Function2
    * interfaces.
    */
   public SliderCallbacks2(ProgressChangedFunction onProgress, StopTrackingTouchFunction onStopTrackingTouch, ColorChangedFunction onColorChanged) {
      this.onProgress = onProgress;
      this.onStopTrackingTouch = onStopTrackingTouch;
      this.onColorChanged = onColorChanged;
   }
}
