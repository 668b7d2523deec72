/*
 * Cache event for the skylight cache type. finish reaches the parent only once, and report puts
 * hitCache, which is set only through the public field.
 */
package app.ui;

public final class SkylightCacheEvent extends CacheEvent {
    public int hitCache;
    public boolean reported;

    @Override // X.CacheEvent
    public final void finish() {
        if (!this.reported) {
            this.reported = true;
            super.finish();
        }
    }

    @Override // X.CacheEvent
    public final void report() {
        putHitCount(this.hitCache);
    }

    public SkylightCacheEvent() {
        super(CacheEventType.SKYLIGHT_CACHE.getEventName());
    }
}
