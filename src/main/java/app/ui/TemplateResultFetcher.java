/*
 * Builds a TemplateResultApi proxy on each call against ApiHosts.DEFAULT_HOST with client type 1.
 * All seven query arguments and the continuation are forwarded to fetchResults unchanged.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class TemplateResultFetcher {

    /**
     * Returns the suspend call's outcome directly: the result, or the suspension marker when the
     * request is still in flight.
     */
    public static Object fetchTemplateResults(String query, String cursor, String scene, String source, int count, String extra, String filter, ContinuationFrame continuation) {
        TemplateResultApi.Companion.getClass();
        NetworkApiBuilder builder = ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(ApiHosts.DEFAULT_HOST);
        builder.clientType = 1;
        return builder.build().retrofit.create(TemplateResultApi.class).fetchResults(query, cursor, scene, source, count, extra, filter, continuation);
    }
}
