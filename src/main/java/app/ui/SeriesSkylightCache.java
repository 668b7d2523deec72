/*
 * Per-user cache of the mini-drama tab feed. Saving strips ads and hands the response to a task on
 * the I/O scheduler. Consuming returns the cached feed minus videos already consumed, capped by a
 * configured count. Lookup prefers the in-memory wrapper with the in-memory consumed IDs, and only
 * when no wrapper is held does it read JSON from the KevaCache store under keys that end in the
 * current user ID. Both paths return null unless the gate is enabled and the result keeps at least
 * one video and one skylight block.
 */
package app.ui;

import Y.ARunnableS59S0300000_19;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.arch.SeriesFeedResp;
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightBlockInfo;
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightBlocks;
import com.ss.android.ugc.aweme.series.feed.tab.feed.MiniDramaTabCacheWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SeriesSkylightCache {
    /**
     * In-memory wrapper. When it is non-null it is the only source consumeTabCache reads, and the
     * stored entry is not consulted.
     */
    public static MiniDramaTabCacheWrapper cachedWrapper;
    public static final KevaCache kevaCache;
    public static final SeriesSkylightCache INSTANCE;
    /**
     * IDs of consumed videos. Only the in-memory path filters with this list; the stored path
     * parses its own.
     */
    public static List<String> consumedVids;
    /**
     * Skylight blocks from the most recently saved response that had at least one block. An empty
     * or missing block list leaves the previous value in place.
     */
    public static SkylightBlocks cachedSkylightBlocks;

    static {
        // A single store instance serves both the unconsumed-feed key and the consumed-ID key.
        kevaCache = new KevaCache("MiniDramaTabUnConsume");
        INSTANCE = new SeriesSkylightCache();
        consumedVids = new ArrayList();
    }

    // Returns the cached feed without already consumed videos, from memory if present, else from Keva.
    public static MiniDramaTabCacheWrapper consumeTabCache() {
        // With the gate off, neither memory nor the store is read.
        if (!SplashTimeoutGate.isEnabled()) {
            return null;
        }
        
        MiniDramaTabCacheWrapper wrapper = cachedWrapper;
        List<String> consumed = consumedVids;
        
        if (wrapper != null) {
            SeriesFeedResp resp = wrapper.resp;
            List<Aweme> feedList = resp != null ? resp.feedItemList : null;
            List<Aweme> filtered = null;
            
            if (feedList != null) {
                ArrayList filteredList = new ArrayList();
                Iterator<Aweme> it = feedList.iterator();
                while (it.hasNext()) {
                    Aweme item = it.next();
                    if (!consumed.contains(item.getAid())) {
                        filteredList.add(item);
                    }
                }
                // Filtering runs before the cap, so consumed videos never take up slots: with 10
                // items, 3 consumed and a cap of 5, the cap applies to the 7 that remain.
                List<Aweme> limited = ListUtils.take(filteredList, ((Number) TabCacheSettings.maxFeedCount.getValue()).intValue());
                filtered = limited;
            }
            
            List<SkylightBlockInfo> blocks;
            SeriesFeedResp resp2 = wrapper.resp;
            if (resp2 != null) {
                SkylightBlocks skylight = resp2.skylightBlocks;
                blocks = skylight != null ? skylight.getBlocks() : null;
            } else {
                blocks = null;
            }
            
            // A cache with no remaining video or no skylight block counts as missing, so the
            // caller gets null instead of a partial tab.
            if (filtered != null && !filtered.isEmpty() && 
                blocks != null && !blocks.isEmpty()) {
                
                SeriesFeedResp copy = SeriesFeedResp.copyWith(wrapper.resp, filtered, null, null, null, 4094);
                

                // The returned wrapper keeps the timestamp of the held wrapper and carries the
                // copy with the filtered list.
                return new MiniDramaTabCacheWrapper(wrapper.timeStamp, copy);
            }
            return null;
        }
        
        KevaCache cache = kevaCache;
        // Reached only when nothing is held in memory. The key includes the current user ID, so
        // each account reads its own entry.
        String unconsumed = KevaCache.getCachedString(cache, unConsumeCacheKey());
        if (unconsumed == null) {
            return null;
        }
        
        // Stored JSON that parses to no object ends the lookup with null.
        MiniDramaTabCacheWrapper wrapper2 = (MiniDramaTabCacheWrapper) GsonUtils.fromJson(unconsumed, MiniDramaTabCacheWrapper.class);
        if (wrapper2 == null) {
            return null;
        }
        
        String consumedJson = KevaCache.getCachedString(kevaCache, consumeCacheKey());
        // A missing or unparsable consumed list becomes empty below, so every stored video passes
        // the filter.
        List<String> consumedList = consumedJson != null ? (List<String>) GsonUtils.fromJson(consumedJson, new SeriesStringListType().getType()) : null;
        
        if (consumedList == null) {
            consumedList = new ArrayList();
        }
        
        SeriesFeedResp resp3 = wrapper2.resp;
        List<Aweme> feedList2 = resp3 != null ? resp3.feedItemList : null;
        List<Aweme> filtered2 = null;
        
        if (feedList2 != null) {
            ArrayList filteredList2 = new ArrayList();
            Iterator<Aweme> it2 = feedList2.iterator();
            while (it2.hasNext()) {
                Aweme item = it2.next();
                if (!consumedList.contains(item.getAid())) {
                    filteredList2.add(item);
                }
            }
            // The same cap as the in-memory path, applied after consumed videos are removed.
            List<Aweme> limited2 = ListUtils.take(filteredList2, ((Number) TabCacheSettings.maxFeedCount.getValue()).intValue());
            filtered2 = limited2;
        }
        
        List<SkylightBlockInfo> blocks2;
        SeriesFeedResp resp4 = wrapper2.resp;
        if (resp4 != null) {
            SkylightBlocks skylight2 = resp4.skylightBlocks;
            blocks2 = skylight2 != null ? skylight2.getBlocks() : null;
        } else {
            blocks2 = null;
        }
        
        // The same rule as the in-memory path: at least one video and one skylight block, or null.
        if (filtered2 != null && !filtered2.isEmpty() && 
            blocks2 != null && !blocks2.isEmpty()) {
            
            SeriesFeedResp copy2 = SeriesFeedResp.copyWith(wrapper2.resp, filtered2, null, null, null, 4094);

            return new MiniDramaTabCacheWrapper(wrapper2.timeStamp, copy2);
        }
        
        return null;
    }

    

    /**
     * Removes ads from the response's feed, keeps its skylight blocks in memory when the list is
     * non-empty, and submits the response, the ad-free list and the timestamp to IoScheduler. resp
     * must be non-null because its fields are read directly.
     */
    public static void saveUnConsumeData(Long timestamp, SeriesFeedResp resp) {
        if (!SplashTimeoutGate.isEnabled()) {
            return;
        }
        
        SkylightBlocks blocks = resp.skylightBlocks;
        List<SkylightBlockInfo> blockList = blocks != null ? blocks.getBlocks() : null;
        // Only a non-empty block list replaces the remembered blocks, so a response without blocks
        // keeps the previous ones.
        if (blockList != null && !blockList.isEmpty()) {
            cachedSkylightBlocks = resp.skylightBlocks;
        }
        
        List<Aweme> feedList = resp.feedItemList;
        List<Aweme> filtered = null;
        
        if (feedList != null) {
            ArrayList filteredList = new ArrayList();
            Iterator<Aweme> it = feedList.iterator();
            while (it.hasNext()) {
                Aweme item = it.next();
                // Ads are dropped. A null feed list leaves filtered null, and the task receives
                // that null.
                if (!item.isAd()) {
                    filteredList.add(item);
                }
            }
            filtered = filteredList;
        }
        
        Integer size = filtered != null ? filtered.size() : null;
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("saveUnConsumeData size:").append(size).append(" timeStamp: ").append(timestamp));
        // Submitted after the in-memory blocks are updated, so they are already set before the
        // task runs.
        IoScheduler.get().execute(new ARunnableS59S0300000_19(resp, filtered, timestamp, 8));
    }

    /**
     * Key for the consumed-ID list, scoped to the current user ID; the unconsumed key below
     * differs only in its prefix.
     */
    public static String consumeCacheKey() {
        return "mini_drama_tab_consume_vids_cache_" + ((AccountUserServiceImpl) ServiceLocator.get()).getCurUserId();
    }

    public static String unConsumeCacheKey() {
        return "mini_drama_tab_un_consume_cache_" + ((AccountUserServiceImpl) ServiceLocator.get()).getCurUserId();
    }
}
