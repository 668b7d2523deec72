/*
 * Wraps ImageEditScene.setSaveEnabled as a one-argument Kotlin function: invoke unboxes the
 * Boolean argument, passes it to setSaveEnabled on the scene and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowThumbnailFunction extends FunctionReferenceBase implements Function1 {
   public ShowThumbnailFunction(ImageEditScene scene) {
      super(1, scene, ImageEditScene.class, "showThumbnail", "showThumbnail(Z)V", 0);
   }

   @Override
   public final Object invoke(Object value) {
      boolean show = (Boolean)value;
      ((ImageEditScene)this.receiver).setSaveEnabled(show);
      return Unit.INSTANCE;
   }
}
