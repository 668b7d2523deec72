/*
 * Fixed at class load; && binds tighter than ||, so a low device is always enabled, while others
 * need a value of 1 or more and isPad 0.
 */
package app.ui;

public final class SearchPadCompatFlag {
  public static final DeferredValue2<Object> padCompatLazy = LazyFactory2.createLazy(new PadCompatProvider());
  public static final boolean enabled;

  static {
    enabled = ((Number)padCompatLazy.getValue()).intValue() >= 1
        && AppConfigHolder5.INSTANCE.getConfig().getDeviceInfo().isPad() == 0
        || AppConfigHolder5.INSTANCE.getConfig().getFlagsInfo().isLowDevice();
  }
}
