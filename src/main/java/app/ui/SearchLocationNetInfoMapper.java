/*
 * Converts a request log provider into a LocationNetRequestInfo. The per-phase timestamps come
 * from the provider's request info, and the detailed durations come from the timing of its request
 * log. The method returns null as soon as any piece it needs is missing, so a caller gets either a
 * complete record or nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.api.RequestLog;
import com.ss.android.ugc.aweme.tracker.LocationNetTracker;

public final class SearchLocationNetInfoMapper {
    public static LocationNetTracker.LocationNetRequestInfo toLocationNetRequestInfo(
            RequestLogProvider requestLogProvider) {
        // The provider and its request info are checked first. getRequestInfo is then called again
        // for every timestamp field, so those reads depend on it returning the same non-null
        // object.
        if (requestLogProvider == null || requestLogProvider.getRequestInfo() == null) {
            return null;
        }
        RequestLog requestLog = requestLogProvider.getRequestLog();
        if (requestLog == null) {
            return null;
        }
        RequestLog.Timing timing = requestLog.timing;
        if (timing == null || timing.detailedDuration == null) {
            return null;
        }
        // The durations are read again through getRequestLog rather than through the checked
        // locals, so they depend on that getter returning the log verified above.
        return new LocationNetTracker.LocationNetRequestInfo(
                requestLogProvider.getRequestInfo().appRequestStartTime,
                requestLogProvider.getRequestInfo().requestStartTime,
                requestLogProvider.getRequestInfo().dnsStartTime,
                requestLogProvider.getRequestInfo().dnsEndTime,
                requestLogProvider.getRequestInfo().connectStartTime,
                requestLogProvider.getRequestInfo().connectEndTime,
                requestLogProvider.getRequestInfo().sslStartTime,
                requestLogProvider.getRequestInfo().sslEndTime,
                requestLogProvider.getRequestInfo().sendStartTime,
                requestLogProvider.getRequestInfo().responseStartTime,
                requestLogProvider.getRequestLog().timing.detailedDuration.inner,
                requestLogProvider.getRequestLog().timing.detailedDuration.dns,
                requestLogProvider.getRequestLog().timing.detailedDuration.rtt,
                requestLogProvider.getRequestLog().timing.detailedDuration.send,
                requestLogProvider.getRequestLog().timing.detailedDuration.ssl,
                requestLogProvider.getRequestLog().timing.detailedDuration.tcp,
                requestLogProvider.getRequestLog().timing.detailedDuration.ttfb);
    }
}
