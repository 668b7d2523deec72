/*
 * Reads the showErrorView UI event from a TextStickerState; the receiver cast fails for any other
 * type.
 */
package app.ui;

public final class ShowErrorViewProperty extends PropertyReference {
   public static final ShowErrorViewProperty INSTANCE = new ShowErrorViewProperty();

   public ShowErrorViewProperty() {
      super(TextStickerState.class, "showErrorView", "getShowErrorView()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((TextStickerState)receiver).showErrorView;
   }
}
