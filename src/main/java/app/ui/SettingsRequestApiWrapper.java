/*
 * A singleton ISettingsRequestApi that passes each of its three calls unchanged to the
 * SettingsRequestApiImpl instance it captures when it is created.
 */
package app.ui;

import com.ss.android.ugc.aweme.settingsrequest.SettingsRequestApiImpl;
import com.ss.android.ugc.aweme.settingsrequest.api.ISettingsRequestApi;

public final class SettingsRequestApiWrapper implements ISettingsRequestApi {
    public static final SettingsRequestApiWrapper INSTANCE = new SettingsRequestApiWrapper();
    /**
     * The implementation is captured once, when INSTANCE is built, so every later call reaches
     * that same object.
     */
    public final ISettingsRequestApi api = SettingsRequestApiImpl.getInstance();

    @Override
    public final BootTask getBootTask() {
        return api.getBootTask();
    }

    @Override
    public final void addParamProvider(SettingsRequest request, ParamProvider2 paramProvider) {
        api.addParamProvider(request, paramProvider);
    }

    @Override
    public final void fetchPushSettings(PushSettingsCallback callback) {
        api.fetchPushSettings(callback);
    }
}
