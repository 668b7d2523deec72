/*
 * Holds the share platforms in two forms: a lazy value built by SharePlatformListFactory, and a
 * mutable list field that starts as EmptyList2.INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.SharePlatform;

import java.util.List;

public final class SharePlatformHolder {
    public static final SharePlatformHolder instance = new SharePlatformHolder();
    public static final LazyValue platformsLazy = LazyFactory2.createLazy(new SharePlatformListFactory());
    public static List<? extends SharePlatform> platforms = EmptyList2.INSTANCE;
}
