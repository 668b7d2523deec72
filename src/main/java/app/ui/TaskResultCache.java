package app.ui;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 任务结果缓存
 **/
public final class TaskResultCache {

    public final ConcurrentHashMap<String, TimedValue5<?>> entries = new ConcurrentHashMap<>();

    /**
     * 传递当前结果
     *
     * @param currentConnect 结果附带的码
     * @param currentTaskKey 当前任务名
     * @param cache          当前结果
     */
    public final void putCache(Integer currentConnect, String currentTaskKey, Object cache) {
        // A null task name throws NullPointerException. A null result is accepted because it is
        // wrapped. A later put for the same name replaces the entry and its timestamp.
        entries.put(currentTaskKey, new TimedValue5<>(cache, currentConnect));
    }
}
