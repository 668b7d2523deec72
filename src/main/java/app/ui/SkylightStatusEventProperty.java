/*
 * Exposes SkylightBridgeVMState's skylightStatusEvent as a property accessor through one shared
 * singleton.
 */
package app.ui;

public final class SkylightStatusEventProperty extends PropertyAccessor {
   public static final SkylightStatusEventProperty INSTANCE = new SkylightStatusEventProperty();

   @Override
   public final Object get(Object receiver) {
      // The receiver must be a SkylightBridgeVMState; any other type throws ClassCastException.
      return ((SkylightBridgeVMState)receiver).skylightStatusEvent;
   }

   public SkylightStatusEventProperty() {
      super(SkylightBridgeVMState.class, "skylightStatusEvent",
            "getSkylightStatusEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
