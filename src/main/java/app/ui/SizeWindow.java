/*
 * Sliding time window that sums event sizes both overall and per "category:tag" key. Once the
 * total inside the period exceeds threshold, it sends the per-key LargeSizeItem map to
 * MonitorState.report as a LargeSize Fatal report and then resets. record appends, accumulates,
 * evicts expired entries and checks the total. Eviction subtracts each expired record from its
 * key's item and from totalSize.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 大体积窗口检测
 * 记录一段时间内的事件总大小，超过阈值时触发上报
 */
public final class SizeWindow {
    public final long periodMillis;
    public final long threshold;
    public final LinkedList<SizeRecord> records = new LinkedList<>();
    /**
     * Sum of the sizes of all queued records, kept in step by record, evictBefore and flushReport.
     */
    public long totalSize = 0;
    /**
     * Count and accumulated size per key, which ExceptionReporter7 reads once the batch is
     * reported.
     */
    public final Map<String, LargeSizeItem> sizes = new HashMap<>();
    public final SizeSink sink;

    /**
     * Only a SizeReportSink is accepted, which is why flushReport can cast sink back to it.
     */
    public SizeWindow(long periodMillis, long threshold, SizeReportSink sink) {
        this.periodMillis = periodMillis;
        this.threshold = threshold;
        this.sink = sink;
    }

    /**
     * The whole update runs under the window's monitor, so the queue, the map and the total change
     * together.
     */
    public synchronized final void record(EventCategory category, String tag, long timeMillis, long size) {
        // 1. 记录事件到队列
        final SizeRecord record = new SizeRecord(category, tag, timeMillis, size);
        records.add(record);

        // 2. 更新大小和计数
        final String key = StringBuilderPool.buildString(StringBuilderPool.newBuilder().append(category).append(":").append(tag));
        final LargeSizeItem item = sizes.get(key);
        if (item == null) {
            // The first occurrence of a key creates a LargeSizeItem from the tag and size; later
            // ones add 1 to its count and add size to its total.
            sizes.put(key, new LargeSizeItem(tag, size));
        } else {
            item.count = item.count + 1;
            item.size = item.size + size;
        }
        // The total grows before eviction, and the check uses the value left after it. With
        // threshold 1000, sizes of 400 then 700 inside the period give 1100 and a flush; if the
        // 400 had expired, the 700 alone stays under.
        totalSize = totalSize + size;

        // 3. 清理过期数据
        evictBefore(timeMillis);

        // 4. 超过阈值则上报
        if (totalSize > threshold) {
            flushReport();
        }
    }

    public final void evictBefore(long now) {
        while (!records.isEmpty()) {
            final SizeRecord first = records.getFirst();
            // Same strict expiry as FrequencyWindow: a record exactly periodMillis old stays.
            if (first.time < (now - periodMillis)) {
                records.removeFirst();
                final String key = StringBuilderPool.buildString(StringBuilderPool.newBuilder().append(first.category).append(":").append(first.name));
                final LargeSizeItem item = sizes.get(key);
                if (item != null) {
                    // With count 1 the whole item is dropped, so its size is not reduced first.
                    if (item.count > 1) {
                        item.count = item.count - 1;
                        item.size = item.size - first.size;
                    } else {
                        sizes.remove(key);
                    }
                    // totalSize is reduced only when the key's item is found.
                    totalSize = totalSize - first.size;
                }
            } else {
                break;
            }
        }
    }

    public final void flushReport() {
        // The HashMap copy is shallow, so the LargeSizeItem objects move into the report; since
        // sizes is then cleared, the window stops changing them.
        final Map<String, LargeSizeItem> report = new HashMap<>(sizes);
        // 重置大小和计数
        sizes.clear();
        records.clear();
        totalSize = 0;
        // 通过sink上报
        if (sink != null) {
            // A null sink resets the window without reporting; the cast holds because only
            // SizeReportSink is accepted.
            SizeReportSink reportSink = (SizeReportSink) sink;
            HashMap<String, Object> payload = new HashMap<>();
            // "events" is the key reportException reads for LargeSize batches.
            payload.put("events", report);
            reportSink.state.report(ReportScene.DataCollection, ExceptionType.LargeSize, ReportLevel.Fatal, "large size events detected", payload);
        }
    }
}
