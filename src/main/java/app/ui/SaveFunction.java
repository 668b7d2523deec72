/*
 * Wraps CollageEditPanel.onSave as a one-argument Kotlin function: invoke casts the argument to
 * CollageOutput, passes it to the panel given at construction and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SaveFunction extends FunctionReferenceBase implements Function1 {
   public SaveFunction(CollageEditPanel panel) {
      super(1, panel, CollageEditPanel.class, "onSave", "onSave(Lcom/ss/android/ugc/aweme/image/collage/model/CollageOutput;)V", 0);
   }

   @Override
   public final Object invoke(Object value) {
      CollageOutput output = (CollageOutput)value;
      ((CollageEditPanel)this.receiver).onSave(output);
      return Unit.INSTANCE;
   }
}
