/*
 * Mutable record of one short-link resolution: the URLs involved, a possible SparkLinkException,
 * the query parameters, the matched ShortLinkConfig, the key sets that ShortLinkUrlBuilder fills
 * in, and a series of timestamps.
 */
package app.ui;

import com.bytedance.hybrid.spark.roma.config.ShortLinkConfig;

import java.util.Map;
import java.util.Set;

public final class ShortLinkState {
    public long cachedAt;
    public ShortLinkConfig config;
    public long createdAt;
    public Set<String> dedupedKeys;
    public SparkLinkException error;
    public long finishedAt;
    public long hitAt;
    public Map<String, String> queryParams;
    public long parsedAt;
    public long resolvedAt;
    public Set<String> retainedKeys;
    public long sentAt;
    public Set<String> sparkPageKeys;
    public String url;
    public String fallbackUrl;
    public String originalUrl;

    public ShortLinkState(int i) {
        // All three key sets start as the same shared EmptySet2 instance. ShortLinkUrlBuilder
        // assigns new sets to them rather than adding to these.
        EmptySet2 emptySet = EmptySet2.INSTANCE;
        this.url = "";
        this.fallbackUrl = "";
        this.originalUrl = "";
        this.error = null;
        this.queryParams = null;
        this.config = null;
        this.sparkPageKeys = emptySet;
        this.retainedKeys = emptySet;
        this.dedupedKeys = emptySet;
        this.createdAt = 0;
        this.resolvedAt = 0;
        this.parsedAt = 0;
        this.sentAt = 0;
        this.hitAt = 0;
        this.cachedAt = 0;
        this.finishedAt = 0;
    }
}
