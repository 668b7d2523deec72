/*
 * Provides the social avatar effect generation settings, read from the settings manager under one
 * key with a built-in default response.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.socialavatar.experiment.SAEffectSettingResponse;

public final class SocialAvatarEffectSettings {
    /**
     * This fallback response is built from fixed asset addresses and values, and it is returned
     * whenever the remote value cannot be used.
     */
    public static final SAEffectSettingResponse DEFAULT_SETTINGS = new SAEffectSettingResponse("https://cdn.example/obj/eden-va2/zalzzh_yhahch_shpjvz/ljhwZthlaukjlkulzlp/social_avatar_intro_sheet/effect_hero_header_image_dark.webp", "https://cdn.example/obj/eden-va2/zalzzh_yhahch_shpjvz/ljhwZthlaukjlkulzlp/social_avatar_intro_sheet/effect_hero_header_image_light.webp", "https://cdn.example/obj/eden-va2/zalzzh_yhahch_shpjvz/ljhwZthlaukjlkulzlp/social_avatar_intro_sheet/avatar_effect_placeholder.webp", "https://cdn.example/obj/eden-va2/zalzzh_yhahch_shpjvz/ljhwZthlaukjlkulzlp/social_avatar_intro_sheet/effect_hexagon_background_dark.webp", "https://cdn.example/obj/eden-va2/zalzzh_yhahch_shpjvz/ljhwZthlaukjlkulzlp/social_avatar_intro_sheet/effect_hexagon_background_light.webp", "https://cdn.example/obj/eden-va2/zalzzh_yhahch_shpjvz/ljhwZthlaukjlkulzlp/social_avatar_intro_sheet/effect_hexagon_mask.webp", Integer.valueOf(1), "3840318771", "7605722708004835857");

    public static SAEffectSettingResponse getSettings() {
        SAEffectSettingResponse obj;
        SAEffectSettingResponse sAEffectSettingResponse = DEFAULT_SETTINGS;
        // The default response is also passed as the lookup's fallback value.
        try {
            obj = (SAEffectSettingResponse) SettingsManager.getInstance().getValue("social_avatar_effect_generation_settings", SAEffectSettingResponse.class, sAEffectSettingResponse);
        } catch (Throwable unused) {
            obj = sAEffectSettingResponse;
        }
        // A null result also maps to the default, so this method never returns null.
        return obj != null ? obj : sAEffectSettingResponse;
    }
}
