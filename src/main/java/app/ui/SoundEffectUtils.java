/*
 * Builds the cacheable download request for a sound effect, keyed by its id as a string, tagged
 * "sound_effect" and with a size limit of 20. It derives the cache path from a request built the
 * same way but with an empty URL.
 */
package app.ui;

import com.bytedance.android.live.effect.api.soundeffect.SoundEffect;

public final class SoundEffectUtils {
    public static DownloadRequest2 buildSoundEffectItem(SoundEffect effect, String url) {
        DownloadRequest2 item = new DownloadRequest2(String.valueOf(effect.id), ApiEndpoint.SOUND_EFFECT, null, null, url, null, false, 0, false, 1004);
        item.cacheable = true;
        item.tag = "sound_effect";
        item.sizeLimit = 20;
        return item;
    }

    public static String buildCachePath(SoundEffect effect) {
        String cachePath = CachePathUtil.pathFor(buildSoundEffectItem(effect, ""));
        return cachePath;
    }
}
