/*
 * Reference to StripBannerState.strippingStatus. Its get casts the receiver to StripBannerState
 * and returns the field itself, so callers get the same StrippingStatus instance.
 */
package app.ui;

public final class StrippingStatusRefB extends PropertyGetterRef {
   public static final StrippingStatusRefB INSTANCE = new StrippingStatusRefB();

   public StrippingStatusRefB() {
      super(StripBannerState.class, "strippingStatus", "getStrippingStatus()Lcom/ss/android/ugc/aweme/port/in/music/StrippingStatus;", 0);
   }

   @Override
   public Object get(Object state) {
      return ((StripBannerState) state).strippingStatus;
   }
}
