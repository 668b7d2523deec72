/*
 * Property reference to TextStickerState.showKeyBoard, exposed through the single shared INSTANCE.
 */
package app.ui;

public final class ShowKeyBoardProperty extends PropertyReference {
   public static final ShowKeyBoardProperty INSTANCE = new ShowKeyBoardProperty();

   public ShowKeyBoardProperty() {
      super(TextStickerState.class, "showKeyBoard", "getShowKeyBoard()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((TextStickerState)receiver).showKeyBoard;
   }
}
