/*
 * Builds a log line on demand from a cache mode, key type, cache entry and use-only-once flag
 * captured at construction. The entry's preloadKey and deferred are read only when invoke runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Lazy log message for a concurrent take hit.
 */
public final class TakeHitLogMessage
        extends LambdaBase
        implements Function0 {

    public final CacheMode3 mode;
    public final String keyType;
    public final CacheEntry21 entry;
    public final boolean useOnlyOnce;

    public TakeHitLogMessage(CacheMode3 mode,
                             String keyType,
                             CacheEntry21 entry,
                             boolean useOnlyOnce) {
        super(0);
        this.mode = mode;
        this.keyType = keyType;
        this.entry = entry;
        this.useOnlyOnce = useOnlyOnce;
    }

    @Override
    public final Object invoke() {
        CacheMode3 mode = this.mode;
        String keyType = this.keyType;
        CacheEntry21 entry = this.entry;
        boolean useOnlyOnce = this.useOnlyOnce;
        // deferred is shown as System.identityHashCode, which tells instances apart without
        // calling their toString. A null deferred prints 0, while a null entry throws.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("TAKE_HIT path=concurrent mode=").append(mode).append(" keyType=")
                .append(keyType).append(" key=").append(entry.preloadKey).append(" useOnlyOnce=").append(useOnlyOnce)
                .append(" deferred=").append(System.identityHashCode(entry.deferred)));
    }
}
