/*
 * Wraps the seekbar drag thumbnail reader in LazyFactory2.lazy as a DeferredValue2.
 */
package app.ui;

public final class SeekbarThumbnailHolder {
    public static final DeferredValue2 thumbnailFlagLazy =
            LazyFactory2.lazy(new SeekbarThumbnailProvider());
}
