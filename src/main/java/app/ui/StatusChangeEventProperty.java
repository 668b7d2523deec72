/*
 * Property reference for statusChangeEvent on TextStickerState; get casts the receiver and returns
 * that event.
 */
package app.ui;

public final class StatusChangeEventProperty extends PropertyReference {
   public static final StatusChangeEventProperty INSTANCE = new StatusChangeEventProperty();

   public StatusChangeEventProperty() {
      super(TextStickerState.class, "statusChangeEvent", "getStatusChangeEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((TextStickerState)receiver).statusChangeEvent;
   }
}
