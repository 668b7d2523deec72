/*
 * Property reference that reads slideBarData, typed as HSL item data by its getter descriptor,
 * from HslAdjustPanelSceneState; one shared INSTANCE is created statically.
 */
package app.ui;

public final class SlideBarDataProperty extends PropertyReference3 {
   public static final SlideBarDataProperty INSTANCE = new SlideBarDataProperty();

   @Override
   public final Object get(Object state) {
      return ((HslAdjustPanelSceneState)state).slideBarData;
   }

   public SlideBarDataProperty() {
      super(HslAdjustPanelSceneState.class, "slideBarData",
              "getSlideBarData()Lcom/ss/android/ugc/gamora/editorpro/adjustfilter/hsl/HSLItemData;", 0);
   }
}
