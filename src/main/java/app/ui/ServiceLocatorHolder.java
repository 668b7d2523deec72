/*
 * At class initialisation, wraps ServiceLookupFunction in a DeferredValue2 from
 * LazyFactory2.createLazy, alongside an eager INSTANCE.
 */
package app.ui;

public final class ServiceLocatorHolder {
  public static final ServiceLocatorHolder INSTANCE;
  public static final DeferredValue2<ServiceLocator40> LAZY_LOCATOR;

  static {
    INSTANCE = new ServiceLocatorHolder();
    LAZY_LOCATOR = LazyFactory2.createLazy(new ServiceLookupFunction());
  }
}
