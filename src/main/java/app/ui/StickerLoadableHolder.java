/*
 * Holds a per-user-scope EmojiListReader behind a LazyValue that is created at most once through
 * double-checked locking.
 */
package app.ui;

public final class StickerLoadableHolder extends UserScopedCache<EmojiListReader> {
    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * Volatile, so a thread that skips the lock sees a fully built LazyValue.
     */
    public volatile LazyValue<EmojiListReader> data;

    // Property metadata for the delegated "data" property
    static {
        // Reflection metadata for the delegated data property, held as a single entry.
        KProperty[] props = new KProperty[1];
        DelegatedPropertyReference dataProperty = new DelegatedPropertyReference(
                StickerLoadableHolder.class,
                "data",
                "getData()Lknit/Loadable;",
                0
        );
        ReflectionFactoryHolder.factory.getClass();
        props[0] = dataProperty;
        $$delegatedProperties = props;
    }

    @Override
    public final LazyValue<EmojiListReader> getData() {
        LazyValue<EmojiListReader> existing = this.data;
        if (existing == null) {
            synchronized (this) {
                // Read again under the lock, so two threads racing past the first check build only
                // one LazyValue.
                existing = this.data;
                if (existing == null) {
                    StickerDataInitializer initializer = new StickerDataInitializer(this);
                    return this.data = new LazyValue<>(initializer);
                }
            }
        }
        return existing;
    }
}
