/*
 * Reference to StripBannerState.showProgressBar. Its get casts the receiver, reads the public
 * field directly and returns it as a boxed Boolean.
 */
package app.ui;

public final class ShowProgressBarRef extends PropertyGetterRef {
   public static final ShowProgressBarRef INSTANCE = new ShowProgressBarRef();

   public ShowProgressBarRef() {
      super(StripBannerState.class, "showProgressBar", "getShowProgressBar()Z", 0);
   }

   @Override
   public Object get(Object state) {
      boolean value = ((StripBannerState) state).showProgressBar;
      return value;
   }
}
