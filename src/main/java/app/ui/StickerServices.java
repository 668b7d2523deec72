/*
 * Gathers static lookups that pull sticker services and lists out of a ServiceLocator14, either by
 * class or by string key.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

import java.util.List;

public final class StickerServices {
    /**
     * Looks up the service by its Kotlin class and casts it, so a registration of another type
     * fails here.
     */
    public static final StickerManagerActions getTextService(ServiceLocator14 serviceLocator) {
        return (StickerManagerActions) serviceLocator.get(ReflectionFactoryHolder.createKClass(StickerManagerActions.class));
    }

    public static final StickerConfig2 getStickerCallbacks(ServiceLocator14 serviceLocator) {
        return (StickerConfig2) serviceLocator.get(ReflectionFactoryHolder.createKClass(StickerConfig2.class));
    }

    /**
     * These two lookups use string keys and go through MapUtils7.asList instead of a class-based
     * lookup.
     */
    public static final List<StickerListener2> getStickerEventListeners(ServiceLocator14 serviceLocator) {
        return MapUtils7.asList(serviceLocator.find("StickerEventList"));
    }

    public static final List<StickerItem2<StickerModel>> getStickerList(ServiceLocator14 serviceLocator) {
        return MapUtils7.asList(serviceLocator.find("StickerList"));
    }
}
