/*
 * Immutable value holding a geolocation flag, a cache flag and a ScanPriority, with equals,
 * hashCode and toString over all three. The mask constructor substitutes defaults bit by bit and
 * then delegates to the full constructor. The no-argument constructor passes mask 7, which yields
 * geolocation off, cache on and kScanPriDefault.
 */
package app.ui;

import com.bytedance.ilasdk.jni.ScanPriority;

/**
 * 扫描配置数据类
 *
 * <p>配置项说明：
 * <ul>
 *   <li>enableGeoLocation: 是否启用地理位置</li>
 *   <li>enableCache: 是否使用缓存</li>
 *   <li>priority: 扫描优先级</li>
 * </ul>
 *
 */
public final class ScanConfig {

    /** 是否启用地理位置 */
    public final boolean enableGeoLocation;

    /** 是否使用缓存 */
    public final boolean enableCache;

    /** 扫描优先级 */
    public final ScanPriority priority;

    /**
     * Bits 1, 2 and 4 of {@code defaultsMask} replace the values with the defaults
     * (false, true, kScanPriDefault); without bit 4 the priority is null.
     */
    public ScanConfig(boolean enableGeoLocation, boolean enableCache, int defaultsMask) {
        // For example, mask 2 with (true, false) keeps geolocation true, forces cache to true and
        // leaves priority null.
        this((defaultsMask & 1) != 0 ? false : enableGeoLocation, (defaultsMask & 2) != 0 ? true : enableCache,
                (defaultsMask & 4) != 0 ? ScanPriority.kScanPriDefault : null);
    }

    /**
     * Priority may be null; nothing here rejects it.
     */
    public ScanConfig(boolean enableGeoLocation, boolean enableCache, ScanPriority priority) {
        this.enableGeoLocation = enableGeoLocation;
        this.enableCache = enableCache;
        this.priority = priority;
    }

    public ScanConfig() {
        this(false, false, 7);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScanConfig)) {
            return false;
        }
        ScanConfig other = (ScanConfig) o;
        if (enableGeoLocation != other.enableGeoLocation) {
            return false;
        }
        if (enableCache != other.enableCache) {
            return false;
        }
        // Compared with ==, so two configs whose priorities are both null are equal.
        return priority == other.priority;
    }

    @Override
    public final int hashCode() {
        // A null priority contributes 0, which matches equals treating two null priorities as
        // equal.
        return (HashCodes.ofBoolean(enableGeoLocation) * 31 + HashCodes.ofBoolean(enableCache)) * 31
                + (priority == null ? 0 : priority.hashCode());
    }

    @Override
    public final String toString() {
        return "ScanConfig(enableGeoLocation=" + enableGeoLocation + ", enableCache=" + enableCache
                + ", priority=" + priority + ')';
    }

}
