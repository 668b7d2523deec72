/*
 * Singleton property reference that reads the boolean showEndGroup field from a ManageGroupState
 * receiver.
 */
package app.ui;

public final class ShowEndGroupProperty extends PropertyReference {
   public static final ShowEndGroupProperty INSTANCE = new ShowEndGroupProperty();

   @Override
   public final Object get(Object receiver) {
      return ((ManageGroupState)receiver).showEndGroup;
   }

   public ShowEndGroupProperty() {
      super(ManageGroupState.class, "showEndGroup", "getShowEndGroup()Z", 0);
   }
}
