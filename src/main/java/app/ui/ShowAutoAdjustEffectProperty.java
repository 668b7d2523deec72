/*
 * Singleton reference to PreviewPanelStates.showAutoAdjustEffect, a UIEvent field.
 */
package app.ui;

public final class ShowAutoAdjustEffectProperty extends PropertyReference {
   public static final ShowAutoAdjustEffectProperty INSTANCE = new ShowAutoAdjustEffectProperty();

   public ShowAutoAdjustEffectProperty() {
      super(PreviewPanelStates.class, "showAutoAdjustEffect", "getShowAutoAdjustEffect()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((PreviewPanelStates)state).showAutoAdjustEffect;
   }
}
