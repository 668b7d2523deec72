/*
 * Keeps one StripBannerController, fixed at construction.
 */
package app.ui;

public final class StrippingStatusHolder {
   public final StripBannerController view;

   public StrippingStatusHolder(StripBannerController view) {
      this.view = view;
   }
}
