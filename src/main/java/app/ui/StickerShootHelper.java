/*
 * Builds sticker objects for chat shooting and runs face detection setup once.
 */
package app.ui;

import android.content.Context;

import kotlin.Pair;

public final class StickerShootHelper {
    public static final StickerShootHelper INSTANCE = new StickerShootHelper();
    public static boolean isInitialized;

    public static EffectPlatform2 createSticker(StickerShootHelper stickerShootHelper, Context context, String str) {
        EffectPlatform2 effectPlatform2 = EventFactory4.create(context, null);
        // A null sticker id becomes an empty string, so the params map always carries both
        // source_category and sticker_id.
        if (str == null) {
            str = "";
        }
        effectPlatform2.setParams(MapUtilsKt.mapOfPairs(new Pair("source_category", "chat_shoot"), new Pair("sticker_id", str)));
        return effectPlatform2;
    }

    /**
     * Synchronized so that concurrent first calls initialize face detection once. The flag is set
     * only after initialize returns, so a throwing initialize is retried on the next call.
     */
    public final synchronized void init() {
        if (!isInitialized) {
            PhotoFaceDetectUtils.initialize();
            isInitialized = true;
        }
    }
}
