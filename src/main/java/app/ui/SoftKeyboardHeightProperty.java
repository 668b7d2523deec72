/*
 * Property reference that boxes the int softKeyBoardHeight of a TextPublishVMState into an
 * Integer.
 */
package app.ui;

public final class SoftKeyboardHeightProperty extends PropertyReference {
   public static final SoftKeyboardHeightProperty INSTANCE = new SoftKeyboardHeightProperty();

   public SoftKeyboardHeightProperty() {
      super(TextPublishVMState.class, "softKeyBoardHeight", "getSoftKeyBoardHeight()I", 0);
   }

   @Override
   public final Object get(Object var1) {
      return Integer.valueOf(((TextPublishVMState)var1).softKeyBoardHeight);
   }
}
