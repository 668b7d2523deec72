/*
 * Lazily creates the series create-order API from the Retrofit factory service using
 * ApiConfig2.apiBaseUrl. It caches the proxy in SeriesPaymentApi.createOrderApi, so later calls
 * reuse it while that field stays set.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.series.payment.api.SeriesPaymentApi;

public final class SeriesPaymentApiHolder {

    public static SeriesPaymentApi.CreateOrderApi getCreateOrderApi() {
        if (SeriesPaymentApi.createOrderApi == null) {
            SeriesPaymentApi.createOrderApi = ServiceManager.get().getService(IRetrofitFactory.class).createRetrofit(ApiConfig2.apiBaseUrl)
                    .create(SeriesPaymentApi.CreateOrderApi.class);
        }
        return SeriesPaymentApi.createOrderApi;
    }
}
