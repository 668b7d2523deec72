/*
 * Exposes ManageGroupState's showLiveReminder field as a read-only property reference through one
 * shared INSTANCE. Its signature string records a boolean getter.
 */
package app.ui;

public final class ShowLiveReminderProperty extends PropertyReference {
   public static final ShowLiveReminderProperty INSTANCE = new ShowLiveReminderProperty();

   @Override
   public final Object get(Object receiver) {
      return ((ManageGroupState)receiver).showLiveReminder;
   }

   public ShowLiveReminderProperty() {
      super(ManageGroupState.class, "showLiveReminder", "getShowLiveReminder()Z", 0);
   }
}
