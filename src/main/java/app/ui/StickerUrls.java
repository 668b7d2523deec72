/*
 * Singleton holding the base address for sticker requests, built once at class initialization from
 * the domain in AppContextHolder20.appContext.
 */
package app.ui;

public final class StickerUrls {
    public static final StickerUrls INSTANCE;
    public static final String BASE_URL;

    static {
        StickerUrls stickerUrls = new StickerUrls();
        INSTANCE = stickerUrls;
        // appContext must be set before this class is first used, or reading domain throws and
        // class initialization fails.
        AppContext appContext = AppContextHolder20.appContext;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("https://");
        newBuilder.append(appContext.domain);
        String build = StringBuilderUtils.build(newBuilder);
        BASE_URL = build;
    }
}
