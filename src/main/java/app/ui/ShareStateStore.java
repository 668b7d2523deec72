/*
 * Keeps in-memory share state in static collections: sets of video ids, an LRU cache of results
 * and a per-video map of string parameters. putParam, getParam and hasSourceParams treat the empty
 * id as absent. isQuickShareShown and clearAid route friends-tab entry sources to
 * HomepageFriendsFilter and all other sources to sourceAids.
 */
package app.ui;

import android.util.LruCache;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * 分享状态存储
 */
public final class ShareStateStore {
    public static final Set<String> shownAids = new LinkedHashSet<>();
    public static final Set<String> handledAids = new LinkedHashSet<>();
    public static final Set<String> sourceAids = new LinkedHashSet<>();
    /**
     * With LruCache's default size of one per entry, the cache holds at most 100 results and
     * evicts the least recently used.
     */
    public static final LruCache<String, ExternalShareResult> awemeCache = new LruCache<>(100);
    public static final Set<String> recordedAids = new LinkedHashSet<>();
    /**
     * Maps a video id to its own parameter map, both kept in insertion order.
     */
    public static final Map<String, Map<String, String>> sourceParams = new LinkedHashMap<>();
    
    /**
     * aid must be non-null because length() is called on it, and an empty id is ignored. The inner
     * map is created on first use, and a repeated key overwrites its value.
     */
    public static void putParam(String aid, String key, String value) {
        if (aid.length() == 0) return;
        if (!hasSourceParams(aid)) {
            sourceParams.put(aid, new LinkedHashMap<>());
            Map<String, String> map = sourceParams.get(aid);
            if (map != null) map.put(key, value);
        } else {
            Map<String, String> map = sourceParams.get(aid);
            if (map != null) map.put(key, value);
        }
    }
    
    /**
     * Returns an empty string for an empty id, an unknown id or an unknown key, so a missing value
     * looks the same as a stored empty one.
     */
    public static String getParam(String aid, String key) {
        if (aid.length() == 0) return "";
        if (hasSourceParams(aid)) {
            Map<String, String> map = sourceParams.get(aid);
            if (map != null) {
                String value = map.get(key);
                if (value != null) return value;
            }
        }
        return "";
    }
    
    public static boolean hasSourceParams(String aid) {
        if (aid.length() == 0) return false;
        return sourceParams.containsKey(aid);
    }
    
    /**
     * Returns false when the video, its id or the entry source is null.
     */
    public static boolean isQuickShareShown(Aweme aweme, String enterFrom) {
        if (aweme == null) return false;
        String aid = aweme.getAid();
        if (aid == null) return false;
        if (enterFrom == null) return false;
        if (HomepageTabUtils.isFriendsTab(enterFrom)) {
            boolean shown = HomepageFriendsFilter.INSTANCE.isHomepageFriendsShown(aweme, enterFrom);
            return shown;
        } else {
            return sourceAids.contains(aid);
        }
    }
    
    /**
     * Removes the id from the same set that isQuickShareShown checks for that entry source, and a
     * null id or source does nothing.
     */
    public static void clearAid(String aid, String enterFrom) {
        if (aid == null) return;
        if (enterFrom == null) return;
        if (HomepageTabUtils.isFriendsTab(enterFrom)) {
            HomepageFriendsFilter.homepageFriendsAids.remove(aid);
        } else {
            sourceAids.remove(aid);
        }
    }
}
