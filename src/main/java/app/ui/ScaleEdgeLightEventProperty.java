/*
 * Property reference reading scaleEdgeLightEvent from a FrontSlotSceneStates; its descriptor names
 * EdgeLightScaleModel as the getter's return type.
 */
package app.ui;

public final class ScaleEdgeLightEventProperty extends PropertyReferenceBase {
   public static final ScaleEdgeLightEventProperty INSTANCE = new ScaleEdgeLightEventProperty();

   public ScaleEdgeLightEventProperty() {
      super(FrontSlotSceneStates.class, "scaleEdgeLightEvent",
              "getScaleEdgeLightEvent()Lcom/ss/android/ugc/gamora/recorder/frontflash/EdgeLightScaleModel;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((FrontSlotSceneStates) state).scaleEdgeLightEvent;
   }
}
