/*
 * Process-wide cache of video sticker pages keyed by an int, plus a set of timestamps. The static
 * block initializes configuration and registers the singleton as an observer. Any configuration
 * change whose state is not UNKNOWN clears both collections.
 */
package app.ui;

import com.ss.android.common.util.NetworkUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class StickerPageCache implements ForwardStatusListener {
    public static final StickerPageCache INSTANCE = new StickerPageCache();
    public static final ConcurrentHashMap<Integer, VideoStickerListCache> cacheMap = new ConcurrentHashMap<>();
    public static final ConcurrentHashSet2<Long> seenTimestamps = new ConcurrentHashSet2<>();

    @Override
    public final void onConfigChanged(ConfigState configState, ConfigEvent configEvent) {
        if (configState != ConfigState.UNKNOWN) {
            cacheMap.clear();
            seenTimestamps.clear();
        }
    }

    /**
     * Appends list to the entry for key i, creating one if absent. It then stores a new
     * VideoStickerListCache with the same items, the old timestamp, or the server time if that was
     * -1, and j and z. For example, the first call for a key takes its timestamp from the server
     * clock.
     */
    public static final void cachePage(List<? extends ListItem3> list, boolean z, long j, int i) {
        ConcurrentHashMap<Integer, VideoStickerListCache> concurrentHashMap = cacheMap;
        VideoStickerListCache videoStickerListCache = concurrentHashMap.get(Integer.valueOf(i));
        if (videoStickerListCache == null) {
            videoStickerListCache = new VideoStickerListCache(0);
        }
        videoStickerListCache.items.addAll(list);
        concurrentHashMap.put(Integer.valueOf(i), new VideoStickerListCache(videoStickerListCache.items, videoStickerListCache.timeStamp == -1 ? NetworkUtils.getServerTimeMills() : videoStickerListCache.timeStamp, j, z));
    }

    static {
        ConfigInitializer.instance.getClass();
        ConfigInitializer.init();
        ConfigRegistry configRegistry = ConfigRegistry.INSTANCE;
        ConfigRegistry.addObserver(INSTANCE);
    }
}
