/*
 * Supplier for ISeriesInnerFeedPreloadService: returns the registered service if there is one,
 * otherwise a single lazily created SeriesInnerFeedPreloadServiceImpl cached in ServiceRegistry2.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.innerfeed.serviceimpl.SeriesInnerFeedPreloadServiceImpl;
import com.ss.android.ugc.aweme.service.ISeriesInnerFeedPreloadService;

import kotlin.jvm.functions.Function0;

public final class SeriesPreloadServiceProvider extends LambdaBase implements Function0<Object> {
    public SeriesPreloadServiceProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object seriesInnerFeedPreloadService = ServiceRegistry2.getService(ISeriesInnerFeedPreloadService.class, false);
        if (seriesInnerFeedPreloadService != null) {
            return seriesInnerFeedPreloadService;
        }
        if (ServiceRegistry2.seriesInnerFeedPreloadServiceImpl == null) {
            // The second null check inside the lock stops a thread that waited for the lock from
            // replacing an instance another thread created meanwhile.
            synchronized (ISeriesInnerFeedPreloadService.class) {
                if (ServiceRegistry2.seriesInnerFeedPreloadServiceImpl == null) {
                    ServiceRegistry2.seriesInnerFeedPreloadServiceImpl = new SeriesInnerFeedPreloadServiceImpl();
                }
            }
        }
        return ServiceRegistry2.seriesInnerFeedPreloadServiceImpl;
    }
}
