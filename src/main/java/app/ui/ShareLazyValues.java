/*
 * Lazy holders for the channel host's icon map and its list of channel keys.
 */
package app.ui;

public final class ShareLazyValues {

    public static final DeferredValue2 lazyChannelApis = LazyFactory2.lazy(
        new ChannelApiSupplier()
    );

    public static final DeferredValue2 lazyChannelKeys = LazyFactory2.lazy(
        new ShareChannelKeysSupplier()
    );
}
