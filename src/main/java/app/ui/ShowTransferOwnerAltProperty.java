/*
 * Singleton property reference that reads the boolean showTransferOwner field of a
 * ManageGroupState, the same field ShowTransferOwnerProperty reads.
 */
package app.ui;

public final class ShowTransferOwnerAltProperty extends PropertyReference {
   public static final ShowTransferOwnerAltProperty INSTANCE = new ShowTransferOwnerAltProperty();

   @Override
   public final Object get(Object receiver) {
      return ((ManageGroupState)receiver).showTransferOwner;
   }

   public ShowTransferOwnerAltProperty() {
      super(ManageGroupState.class, "showTransferOwner", "getShowTransferOwner()Z", 0);
   }
}
