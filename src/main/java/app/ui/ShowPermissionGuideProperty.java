/*
 * Singleton property reference that returns the boolean showPermissionGuide of a
 * ChooseMediaState2, boxed by get; any other receiver type fails the cast.
 */
package app.ui;

public final class ShowPermissionGuideProperty extends PropertyReference {
   public static final ShowPermissionGuideProperty INSTANCE = new ShowPermissionGuideProperty();

   public ShowPermissionGuideProperty() {
      super(ChooseMediaState2.class, "showPermissionGuide", "getShowPermissionGuide()Z", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((ChooseMediaState2)receiver).showPermissionGuide;
   }
}
