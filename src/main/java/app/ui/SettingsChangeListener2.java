/*
 * On any ability change, detaches the manager's link-list listener from the guest user manager and
 * then attaches it again.
 */
package app.ui;

public final class SettingsChangeListener2 implements VisibilityListener7 {
   public final AudienceLinkStatusManager manager;

   public SettingsChangeListener2(AudienceLinkStatusManager manager) {
      this.manager = manager;
   }

   @Override
   public final void onAbilityChanged(boolean it) {
      GuestUserManager guestUserManager = MultiGuestUtils.getGuestUserManager();
      if (guestUserManager != null) {
         guestUserManager.removeListener(manager.linkListListener);
      }

      // The guest user manager is looked up again, so the add goes to whichever manager exists at
      // that moment.
      guestUserManager = MultiGuestUtils.getGuestUserManager();
      if (guestUserManager != null) {
         guestUserManager.addListener(manager.linkListListener);
      }

   }
}
