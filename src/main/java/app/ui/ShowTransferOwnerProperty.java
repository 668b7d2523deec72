/*
 * Singleton property reference that reads the boolean showTransferOwner field from a
 * ManageGroupState receiver.
 */
package app.ui;

public final class ShowTransferOwnerProperty extends PropertyReference {
   public static final ShowTransferOwnerProperty INSTANCE = new ShowTransferOwnerProperty();

   @Override
   public final Object get(Object receiver) {
      return ((ManageGroupState)receiver).showTransferOwner;
   }

   public ShowTransferOwnerProperty() {
      super(ManageGroupState.class, "showTransferOwner", "getShowTransferOwner()Z", 0);
   }
}
