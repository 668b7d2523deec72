/*
 * Holds the "tcm_bar_schema" settings model, read once in the static initializer when the class is
 * first initialized, so later changes to the setting are not picked up.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.commercialize.tcm.setting.TcmBarSchemaSettingModel;

public final class TcmBarSchemaConfig {
    public static final TcmBarSchemaSettingModel TCM_BAR_SETTING;

    static {
        TCM_BAR_SETTING = (TcmBarSchemaSettingModel) SettingsManager.LIZLLL().LJIIIIZZ("tcm_bar_schema", TcmBarSchemaSettingModel.class, null);
    }
}
