/*
 * Exposes the targetVideoItem field of a LiveHighlightState as one shared property reference,
 * giving the base class the state class, field name and getter descriptor.
 */
package app.ui;

public final class TargetVideoItemProperty extends PropertyReference {
   public static final TargetVideoItemProperty INSTANCE = new TargetVideoItemProperty();

   public TargetVideoItemProperty() {
      super(LiveHighlightState.class, "targetVideoItem", "getTargetVideoItem()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((LiveHighlightState) state).targetVideoItem;
   }
}
