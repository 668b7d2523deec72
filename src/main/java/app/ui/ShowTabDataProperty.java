/*
 * Shared reference whose get returns the showTabData event of its TextStickerState receiver.
 */
package app.ui;

public final class ShowTabDataProperty extends PropertyReference {
   public static final ShowTabDataProperty INSTANCE = new ShowTabDataProperty();

   public ShowTabDataProperty() {
      super(TextStickerState.class, "showTabData", "getShowTabData()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((TextStickerState)receiver).showTabData;
   }
}
