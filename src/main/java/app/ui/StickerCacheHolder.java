/*
 * Holds a slot for a typing recommendation sticker cache, plus a mutable state seeded with a
 * default RecommendStickerVMState. The constructor preloads social avatars through the sticker
 * service, so creating an instance has that side effect. The static property array describes
 * stickerCache for reflective property access.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;

public final class StickerCacheHolder {
    public static final KProperty<Object>[] PROPERTIES;

    public volatile BlockListStore stickerCache;
    public final MutableState stickerCacheState;
    public final MutableState stickerCacheStateCopy;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl stickerCacheProperty = new PropertyReference1Impl(StickerCacheHolder.class, "stickerCache", "getStickerCache()Lcom/ss/android/ugc/aweme/im/sticker/api/cache/TypingRecommendationStickerCache;", 0);
        Reflection.INSTANCE.getClass();
        properties[0] = stickerCacheProperty;
        PROPERTIES = properties;
    }

    public StickerCacheHolder() {
        IMStickerApi.INSTANCE.getStickerService().getImSocialAvatarService().preloadAvatars();
        this.stickerCacheState = StateFlowSymbols.of(new RecommendStickerVMState(null, null, null, 0L, null, 0L, null, 255));
        // Both fields refer to the same state object, so a change seen through one is seen through
        // the other.
        this.stickerCacheStateCopy = this.stickerCacheState;
    }
}
