package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.settings.ECSurpriseSetAnimDebugInfo;

/**
 * Reads the live surprise-animation debug configuration from settings,
 * falling back to an in-code default when the setting is null.
 */
public final class SurpriseAnimSettings {

    /**
     * Used when the setting is absent; debug mode off.
     */
    public static final ECSurpriseSetAnimDebugInfo DEFAULT_DEBUG_INFO =
            new ECSurpriseSetAnimDebugInfo(
                    false,
                    167L,
                    167L,
                    167L,
                    167L,
                    0L,
                    0L,
                    180L
            );

    public static ECSurpriseSetAnimDebugInfo getDebugInfo() {
        ECSurpriseSetAnimDebugInfo override = SettingsManager.LIZLLL()
                .LJIIIIZZ("ttkec_surprise_set_anim_debug", ECSurpriseSetAnimDebugInfo.class, DEFAULT_DEBUG_INFO);
        // Guards against a null result even though a default is supplied.
        return override != null ? override : DEFAULT_DEBUG_INFO;
    }
}
