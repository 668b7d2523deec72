/*
 * Reads the boolean setting ecom_update_sea_corner_radius through the SettingsManager instance.
 */
package app.ui;

public final class SeaCornerFlag {
   public static boolean isSeaCornerRadiusEnabled() {
      return SettingsManager.getInstance().getBooleanValue(31744, "ecom_update_sea_corner_radius", true, false);
   }
}
