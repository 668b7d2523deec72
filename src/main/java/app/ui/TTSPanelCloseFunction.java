/*
 * Function reference that unboxes its argument to a boolean and calls close on the bound
 * TTSPanelUIComponent, returning Unit; a null argument fails on unboxing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TTSPanelCloseFunction extends FunctionReferenceBase implements Function1 {

   public TTSPanelCloseFunction(TTSPanelUIComponent panel) {
      super(1, panel, TTSPanelUIComponent.class, "close", "close(Z)V", 0);
   }

   @Override
   public final Object invoke(Object value) {
      boolean flag = (Boolean)value;
      ((TTSPanelUIComponent)this.receiver).close(flag);
      return Unit.INSTANCE;
   }
}
