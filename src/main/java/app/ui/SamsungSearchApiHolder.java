/*
 * Holds one SamsungSearchApi Retrofit service, created in the static initializer from the
 * IRetrofitFactory service and ApiBaseUrlProvider.baseUrl, so the first use of the class does the
 * setup.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.tiktok.samsungfinder.SamsungSearchApi;

public final class SamsungSearchApiHolder {

    public static final SamsungSearchApiHolder INSTANCE = new SamsungSearchApiHolder();

    public static final SamsungSearchApi api = ServiceManager.get()
            .getService(IRetrofitFactory.class)
            .createBuilder(ApiBaseUrlProvider.baseUrl)
            .build()
            .retrofit
            .create(SamsungSearchApi.class);
}
