/*
 * Processes a settings response in three ordered steps. The whole response goes to the AB-test
 * model, then the tt_publish_enhancement entry under data is stored in PublishEnhancementState,
 * and finally the response is handed to ISettingsRequestService.
 */
package app.ui;

import com.google.gson.n;
import com.google.gson.q;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.settingsrequest.api.ISettingsRequestService;

import org.json.JSONException;

public final class SettingsResponseParser {
    public static void updateSettings(n response) throws JSONException {
        ServiceManager.get().getService(IExternalService.class).configService().avsettingsConfig().updateABTestModel(response);
        n data = response.LJJIIZ("data");
        // i starts at 0, so a missing entry or a failed read stores 0 whenever data is present.
        int i = 0;
        // Without a data section, publishEnhancement keeps its previous value and is not reset to
        // 0.
        if (data != null) {
            try {
                q enhancement = data.LJJIIZI("tt_publish_enhancement");
                if (enhancement != null) {
                    // A Boolean entry maps true to 1 and false to 0; any other entry stores
                    // whatever LJIIJJI returns. For example, a true entry stores 1, which then
                    // makes SilentShareChecker return false.
                    if (enhancement.LL instanceof Boolean) {
                        if (enhancement.LJ()) {
                            i = 1;
                        }
                    } else {
                        i = enhancement.LJIIJJI();
                    }
                }
            } catch (Exception e) {
                // The error is logged and swallowed, so the state write and the service callback
                // still run.
                ViewUtils5.logException(e);
            }
            PublishEnhancementState.publishEnhancement = i;
        }
        ServiceManager.get().getService(ISettingsRequestService.class).onSettingsResponse(response);
    }
}
