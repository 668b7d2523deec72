/*
 * Wraps ImageEditScene.reorderImages as a two-argument Kotlin function: invoke unboxes both Number
 * arguments to from and to indices, passes them in that order and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwapDoneFunction extends FunctionReferenceBase implements Function2 {
   public SwapDoneFunction(ImageEditScene scene) {
      super(2, scene, ImageEditScene.class, "onSwapDone", "onSwapDone(II)V", 0);
   }

   @Override
   public final Object invoke(Object from, Object to) {
      int fromIndex = ((Number)from).intValue();
      int toIndex = ((Number)to).intValue();
      ((ImageEditScene)this.receiver).reorderImages(fromIndex, toIndex);
      return Unit.INSTANCE;
   }
}
