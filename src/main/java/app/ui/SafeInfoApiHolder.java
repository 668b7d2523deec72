/*
 * Creates a SafeInfoApi implementation. It builds a network client for Api.BASE_URL from the
 * registered IRetrofitFactory, and each createApi call builds a fresh client.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class SafeInfoApiHolder {
    public static final SafeInfoApiHolder INSTANCE = new SafeInfoApiHolder();

    public static SafeInfoApi createApi() {
        return ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(Api.BASE_URL).build().retrofit
                .create(SafeInfoApi.class);
    }
}
