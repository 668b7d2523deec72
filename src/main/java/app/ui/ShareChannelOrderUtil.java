/*
 * Static helpers for share channel ordering. getSortedChannelIds takes the platforms held by
 * ShareOrderStore, or the defaults when none are stored, drops entries with no platformId, and
 * sorts the rest with SharePlatformUtils. syncPinnedChannels starts a PinnedChannelsSyncTask in a
 * background coroutine scope. The lazy values wrap the pinned channel list, the share database and
 * the two PersonalizedStrategy providers.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.SharePlatform;

import java.util.ArrayList;
import java.util.List;

public final class ShareChannelOrderUtil {

    public static final DeferredValue2 pinnedChannelsLazy = LazyFactory2.create(new PinnedChannelsProvider());
    public static final DeferredValue2 databaseLazy = LazyFactory2.create(new ShareDatabaseProvider());
    public static final DeferredValue2 recordsLazy = LazyFactory2.create(new PersonalizedStrategy1Ids());
    public static final DeferredValue2 settingsLazy = LazyFactory2.create(new PersonalizedStrategy2Ids());
    public static boolean loaded = false;
    public static List<String> channelKeys = new ArrayList<>();
    public static List<String> pendingKeys = new ArrayList<>();

    public ShareChannelOrderUtil() {
    }

    /**
     * 过滤掉 platformId 为空的渠道后排序。
     */
    public static List<SharePlatform> getSortedChannelIds() {
        List channels = ShareOrderStore.getInstance().platforms;
        // A null or empty stored list falls back to the defaults; otherwise the list is read again
        // from the same singleton.
        if (channels == null || channels.isEmpty()) {
            channels = ShareChannelDefaults.defaultPlatforms();
        } else {
            channels = ShareOrderStore.getInstance().platforms;
        }
        List validList = new ArrayList<>();
        for (Object channel : channels) {
            String key = ((SharePlatform) channel).platformId;
            // Both null and empty platform ids are dropped, so sortPlatforms only ever sees
            // entries that have an id.
            if (key != null && !key.isEmpty()) {
                validList.add(channel);
            }
        }
        // Sorting works on a new list, so the store's own list is never the one passed to
        // sortPlatforms.
        channels = new ArrayList<>(validList);
        SharePlatformUtils.sortPlatforms(channels);
        return channels;
    }

    public static void syncPinnedChannels() {
        CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(CoroutineDispatchers.BACKGROUND),
                null,
                null,
                new PinnedChannelsSyncTask(null, null, null),
                3);
    }
}
