/*
 * Holds one built implementation of the screen time API, created when the class is first
 * initialized.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class ScreenTimeApiHolder {
    public static final ScreenTimeApiHolder INSTANCE = new ScreenTimeApiHolder();
    public static final ScreenTimeApi api;

    static {
        // Builds through the Retrofit factory from the service manager, using the shared base URL,
        // at class initialization.
        api = ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(ApiConfig2.baseUrl).create(ScreenTimeApi.class);
    }
}
