/*
 * Resolves sound wave image names to URLs through a live setting, and keeps a shared default extra
 * that names the default static and dynamic images.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSoundWaveImageUrlSetting;

import kotlin.text.StringsKt;

import webcast.im.SoundWareEffectExtra;

public final class SoundWaveImageUtils {

    public static final SoundWareEffectExtra defaultExtra;

    static {
        final SoundWareEffectExtra extra = new SoundWareEffectExtra();
        extra.staticImageName = "sound_wave_default_static";
        extra.dynamicImageName = "sound_wave_default_dynamic";
        defaultExtra = extra;
    }

    public static String getImageUrl(final String imgName) {
        // A null name returns an empty string without consulting the setting.
        if (imgName == null) {
            return "";
        }
        final String url = MultiGuestSoundWaveImageUrlSetting.INSTANCE.getUrl(imgName);
        // A missing or blank URL is only logged and is still returned, so callers can receive null
        // or a blank string.
        if (url == null || StringsKt.isBlank(url)) {
            LiveLogger.warn("VoiceWaveImageUtils", "getImageUrl, imageName: " + imgName + ", url: null");
        }
        return url;
    }
}
