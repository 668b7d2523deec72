/*
 * Singleton property reference that reads the showViewPager field from the
 * AutoCutImagePreviewSceneStates passed to get.
 */
package app.ui;

public final class ShowViewPagerProperty extends PropertyReference {
   public static final ShowViewPagerProperty INSTANCE = new ShowViewPagerProperty();

   public ShowViewPagerProperty() {
      super(AutoCutImagePreviewSceneStates.class, "showViewPager", "getShowViewPager()Z", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((AutoCutImagePreviewSceneStates) state).showViewPager;
   }
}
