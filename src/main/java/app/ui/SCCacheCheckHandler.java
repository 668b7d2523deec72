/*
 * validateInputs picks the branch for a whole batch, while isItemReady checks one item against a
 * TaskResultCache. An item needs a fresh time-warp list and a fresh SC path string, both keyed by
 * the item key plus speaker id, and only then are they copied into the item's extras. onItemDone
 * and doProcessSingleTask do nothing.
 */
package app.ui;

import android.os.SystemClock;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

// Skips the SC request steps when every item already carries a cached SC file path and time warp.
public final class SCCacheCheckHandler extends BaseAudioTask {
    @Override
    public final String getName() {
        return this.handlerName;
    }

    public final String handlerName = "SCCacheCheck";

    /**
     * These ids match the connection ids MultipleExtractPipeline uses to route out of this step.
     */
    private static final String JUMP_TO_END = "JUMP_TO_END";

    private static final String JUMP_TO_REQUIRE = "JUMP_TO_REQUIRE";

    private static final String SC_LOCAL_PATH = "SC_LOCAL_PATH";

    private static final String SPEAKER_ID = "SPEAKER_ID";

    private static final String TIME_WARP = "TIME_WARP";

    @Override
    public final Object validateInputs(List task) {
        // This starts true, so an empty list also yields JUMP_TO_END; the loop reads every item
        // without stopping early.
        boolean allCached = true;
        Iterator it = task.iterator();
        while (it.hasNext()) {
            ScheduleItem scheduleItem = (ScheduleItem) it.next();
            String str = (String) readItemExtra(scheduleItem, SC_LOCAL_PATH);
            // An empty path string counts as missing, as does a null time warp.
            boolean z = str != null && str.length() > 0 && readItemExtra(scheduleItem, TIME_WARP) != null;
            allCached = allCached && z;
        }
        if (allCached) return JUMP_TO_END;
        return JUMP_TO_REQUIRE;
    }

    @Override
    public final boolean isItemReady(ScheduleItem task, TaskResultCache cacheCtx) {
        if (cacheCtx == null) return false;

        String speakerId = (String) readItemExtra(task, SPEAKER_ID);
        if (speakerId == null) return false;

        // Example: key "k1" and speaker "s2" give "k1s2TIME_WARP".
        String timeWarpCacheKey = StringBuilderPool.release(
                StringBuilderPool.obtain().append(task.getKey()).append(speakerId).append(TIME_WARP));
        long timeWarpLookupTime = SystemClock.uptimeMillis();
        CacheEntry timeWarpCache = cacheCtx.entries.get(timeWarpCacheKey);
        if (timeWarpCache == null) return false;
        // An entry with a lifetime (in seconds) is stale once that much uptime has passed
        Integer timeWarpTtl = timeWarpCache.ttlSeconds;
        // Example: with ttl 30 and createdAt 10000, the entry stays fresh through uptime 39999 and
        // goes stale at 40000; a null ttl never expires.
        if (timeWarpTtl != null && timeWarpLookupTime - timeWarpCache.createdAt >= timeWarpTtl.intValue() * 1000L) return false;
        Object timeWarp = timeWarpCache.value;
        if (!(timeWarp instanceof List)) return false;

        // The SC path key has no suffix, so the same item gives "k1s2".
        String scPathCacheKey = task.getKey() + speakerId;
        long scPathLookupTime = SystemClock.uptimeMillis();
        CacheEntry scPathCache = cacheCtx.entries.get(scPathCacheKey);
        if (scPathCache == null) return false;
        Integer scPathTtl = scPathCache.ttlSeconds;
        if (scPathTtl != null && scPathLookupTime - scPathCache.createdAt >= scPathTtl.intValue() * 1000L) return false;
        Object scLocalPath = scPathCache.value;
        if (!(scLocalPath instanceof String)) return false;

        // Extras are written only after both entries pass, so a failed check leaves the item
        // unchanged.
        writeItemExtra(task, SC_LOCAL_PATH, scLocalPath);
        writeItemExtra(task, TIME_WARP, timeWarp);
        return true;
    }


    @Override
    public final void onItemDone(ScheduleItem task, TaskResultCache cacheCtx) {
    }

    @Override
    public final Object doProcessSingleTask(PipelineContext context, ScheduleItem task, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
