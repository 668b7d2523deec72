/*
 * Holds one mutable static reference to the login status cache task, shared by all callers and
 * null until some code assigns it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ttlogin.SyncTikTokLoginStatusCacheTask;

public final class SyncLoginStatusCache {
    public static SyncTikTokLoginStatusCacheTask cacheTask;
}
