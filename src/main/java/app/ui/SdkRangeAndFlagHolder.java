/*
 * Holds a deferred value that LazyFactory2 creates from SdkRangeAndFlagProvider.
 */
package app.ui;

public final class SdkRangeAndFlagHolder {

    public static final DeferredValue2<Object> value = LazyFactory2.create(new SdkRangeAndFlagProvider());
}
