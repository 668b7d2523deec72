/*
 * Shared property reference whose get returns showL8View from a TextStickerState receiver.
 */
package app.ui;

public final class ShowL8ViewProperty extends PropertyReference {
   public static final ShowL8ViewProperty INSTANCE = new ShowL8ViewProperty();

   public ShowL8ViewProperty() {
      super(TextStickerState.class, "showL8View", "getShowL8View()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((TextStickerState)receiver).showL8View;
   }
}
