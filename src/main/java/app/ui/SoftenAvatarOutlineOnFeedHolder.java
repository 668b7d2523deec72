/*
 * Holds the avatar outline softening flag in a DeferredValue2 built from its flag.
 */
package app.ui;

    public final class SoftenAvatarOutlineOnFeedHolder {
        public static final DeferredValue2 softenAvatarOutlineOnFeed;

        static {
            softenAvatarOutlineOnFeed = LazyFactory2.lazy(new SoftenAvatarOutlineOnFeedFlag());
        }

    }
