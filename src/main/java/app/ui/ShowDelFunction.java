/*
 * Wraps ImageEditScene.onTransitionFlag as a one-argument Kotlin function: invoke unboxes the
 * Boolean argument, passes it to the scene and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowDelFunction extends FunctionReferenceBase implements Function1 {
   public ShowDelFunction(ImageEditScene scene) {
      super(1, scene, ImageEditScene.class, "showDel", "showDel(Z)V", 0);
   }

   @Override
   public final Object invoke(Object value) {
      boolean show = (Boolean)value;
      ((ImageEditScene)this.receiver).onTransitionFlag(show);
      return Unit.INSTANCE;
   }
}
