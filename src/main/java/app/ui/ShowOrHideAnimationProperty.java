/*
 * Property reference for the showOrHideAnimation event; get casts its receiver to TextStickerState
 * and returns the field.
 */
package app.ui;

public final class ShowOrHideAnimationProperty extends PropertyReference {
   public static final ShowOrHideAnimationProperty INSTANCE = new ShowOrHideAnimationProperty();

   public ShowOrHideAnimationProperty() {
      super(TextStickerState.class, "showOrHideAnimation", "getShowOrHideAnimation()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((TextStickerState)receiver).showOrHideAnimation;
   }
}
