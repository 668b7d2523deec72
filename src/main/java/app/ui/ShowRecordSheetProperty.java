/*
 * Property reference reading the showRecordSheet event from ThirdFieldState; get casts its
 * receiver, and INSTANCE is the shared reference.
 */
package app.ui;

public final class ShowRecordSheetProperty extends PropertyRefImpl {
   public static final ShowRecordSheetProperty INSTANCE = new ShowRecordSheetProperty();

   @Override
   public final Object get(Object receiver) {
      return ((ThirdFieldState) receiver).showRecordSheet;
   }

   public ShowRecordSheetProperty() {
      super(ThirdFieldState.class, "showRecordSheet", "getShowRecordSheet()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
