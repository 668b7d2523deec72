/*
 * Reads the save_login_info_popup_frequency model from the settings store, with a fixed default
 * model.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.account.settings.SaveLoginInfoPopupFrequencyModel;

public final class SaveLoginInfoFrequency {
    public static final SaveLoginInfoPopupFrequencyModel DEFAULT_MODEL;
   static {
       DEFAULT_MODEL = new SaveLoginInfoPopupFrequencyModel(14, 3, 5, 24);
   }

    public static final SaveLoginInfoPopupFrequencyModel getFrequencyModel() {
        Object model = SettingsManager.getInstance().getValue("save_login_info_popup_frequency", SaveLoginInfoPopupFrequencyModel.class, DEFAULT_MODEL);
        // A null from the store returns the default model instead, so callers always get a
        // non-null model.
        return model == null ? DEFAULT_MODEL : (SaveLoginInfoPopupFrequencyModel) model;
    }
}
