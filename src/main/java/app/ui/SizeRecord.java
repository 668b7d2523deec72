/*
 * Immutable SizeWindow queue entry; its size is subtracted from the window's totals once its
 * timestamp falls out of the period.
 */
package app.ui;

/**
 * 事件大小记录类
 * 记录单个事件的类别、名称、时间戳和大小
 */
public final class SizeRecord {
    public final EventCategory category;
    public final String name;
    public final long time;
    public final long size;
    public SizeRecord(EventCategory category, String name, long time, long size) {
        this.category = category;
        this.name = name;
        this.time = time;
        this.size = size;
    }
}
