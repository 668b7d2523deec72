/*
 * Fetch state named "show_cache", shared through INSTANCE.
 */
package app.ui;

// 正在缓存展示
public final class ShowCacheState extends FetchKind {

    public static final ShowCacheState INSTANCE = new ShowCacheState();

    public ShowCacheState() {
        super("show_cache");
    }
}
