/*
 * Returns an observable for the series list. On first use it builds the listing API from the
 * Retrofit factory and ApiConfig2.baseUrl, then keeps it in a static field of
 * SeriesVideoUploadAPI. If no API is available or an ExecutionException is caught, it returns
 * EmptyResult10.EMPTY.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.paidcontent.api.SeriesVideoUploadAPI;

import java.util.concurrent.ExecutionException;

public final class SeriesListingFetcher {
    public static Observable4 fetchSeriesList() {
        try {
            if (false) {
                throw (ExecutionException) null;
            }
            // Later calls reuse the stored API and skip building it again.
            if (SeriesVideoUploadAPI.seriesListingApi == null) {
                SeriesVideoUploadAPI.seriesListingApi = ServiceManager.get().getService(IRetrofitFactory.class)
                        .createBuilder(ApiConfig2.baseUrl).build().retrofit.create(SeriesVideoUploadAPI.SeriesListingAPI.class);
            }
            SeriesVideoUploadAPI.SeriesListingAPI api = SeriesVideoUploadAPI.seriesListingApi;
            if (api != null) {
                return api.getSeriesList(3);
            }
        } catch (ExecutionException e) {
            ExceptionUtils.getCompatibleException(e);
        }
        // Reached when the API is null or after the ExecutionException handler.
        return EmptyResult10.EMPTY;
    }
}
