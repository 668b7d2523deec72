/*
 * Function object that hands a ChangeModeEvent to a ChangeCameraSpecComponent's onStartMotionCurve
 * and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StartMotionCurveFunction extends FunctionReferenceBase implements Function1 {
   public StartMotionCurveFunction(ChangeCameraSpecComponent component) {
      super(1, component, ChangeCameraSpecComponent.class, "onStartMotionCurve",
              "onStartMotionCurve(Lcom/ss/android/ugc/aweme/shortvideo/cameraspec/ChangeModeEvent;)V", 0);
   }

   @Override
   public final Object invoke(Object eventArg) {
      // A non-ChangeModeEvent argument fails this cast before the component is called.
      ChangeModeEvent event = (ChangeModeEvent) eventArg;
      ((ChangeCameraSpecComponent) this.receiver).onStartMotionCurve(event);
      return Unit.INSTANCE;
   }
}
