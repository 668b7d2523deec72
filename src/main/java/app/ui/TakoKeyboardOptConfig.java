/*
 * Reads the tako_keyboard_listener_opt_config setting and returns its enableOpt flag, defaulting
 * to params built with true.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.tako.setting.TakoKeyboardOptParams;

public final class TakoKeyboardOptConfig {
    public static final TakoKeyboardOptParams defaultParams = new TakoKeyboardOptParams(true);

    public static boolean isKeyboardOptEnabled() {
        TakoKeyboardOptParams params = SettingsManager.getInstance().getValue("tako_keyboard_listener_opt_config", TakoKeyboardOptParams.class, defaultParams);
        // A null setting value also falls back to defaultParams.
        if (params == null) {
            params = defaultParams;
        }

        return params.enableOpt;
    }
}
