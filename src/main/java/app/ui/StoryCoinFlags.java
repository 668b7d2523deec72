/*
 * Groups two deferred Boolean flags. The supplier for storyOnCoinFlag reads clientVersion, so the
 * version check feeds the coin flag.
 */
package app.ui;

public final class StoryCoinFlags {

    public static final DeferredValue<Boolean> storyOnCoinFlag = LazyFactory.create(new StoryOnCoinSupplier());

    public static final DeferredValue<Boolean> clientVersion = LazyFactory.create(new ClientVersionSupplier());
}
