/*
 * Singleton property reference that reads the boolean showEndGroup field of a ManageGroupState,
 * the same field ShowEndGroupProperty reads.
 */
package app.ui;

public final class ShowEndGroupAltProperty extends PropertyReference {
   public static final ShowEndGroupAltProperty INSTANCE = new ShowEndGroupAltProperty();

   @Override
   public final Object get(Object receiver) {
      return ((ManageGroupState)receiver).showEndGroup;
   }

   public ShowEndGroupAltProperty() {
      super(ManageGroupState.class, "showEndGroup", "getShowEndGroup()Z", 0);
   }
}
