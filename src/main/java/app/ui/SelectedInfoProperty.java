/*
 * Singleton property reference whose get casts the receiver to ViewerListShareInfo and returns its
 * selectedInfo field.
 */
package app.ui;

public final class SelectedInfoProperty extends PropertyAccessor {
   public static final SelectedInfoProperty INSTANCE = new SelectedInfoProperty();

   @Override
   public final Object get(Object receiver) {
      return ((ViewerListShareInfo)receiver).selectedInfo;
   }

   public SelectedInfoProperty() {
      super(ViewerListShareInfo.class, "selectedInfo", "getSelectedInfo()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
