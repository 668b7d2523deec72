/*
 * Property reference giving read access to showEdgeLight on a FrontSlotSceneStates, shared through
 * INSTANCE.
 */
package app.ui;

public final class ShowEdgeLightProperty extends PropertyReferenceBase {
   public static final ShowEdgeLightProperty INSTANCE = new ShowEdgeLightProperty();

   public ShowEdgeLightProperty() {
      super(FrontSlotSceneStates.class, "showEdgeLight", "getShowEdgeLight()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((FrontSlotSceneStates) state).showEdgeLight;
   }
}
