/*
 * Singleton property reference that reads the sheetStatus event field of a ChooseMediaState2; a
 * receiver of another type fails the cast.
 */
package app.ui;

public final class SheetStatusProperty extends PropertyReference {
   public static final SheetStatusProperty INSTANCE = new SheetStatusProperty();

   public SheetStatusProperty() {
      super(ChooseMediaState2.class, "sheetStatus", "getSheetStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ChooseMediaState2)receiver).sheetStatus;
   }
}
