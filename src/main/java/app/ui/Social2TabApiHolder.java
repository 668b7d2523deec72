/*
 * Holds a static social-tab API built once in the static initializer. It also offers a red-dot
 * enhance query that either builds its result locally from a callable or calls the remote API. The
 * lowest bit of a gate setting decides which path is taken.
 */
package app.ui;

import Y.ACallableS222S0200000_19;

import com.ss.android.ugc.aweme.api.ISocial2TabApi;

public final class Social2TabApiHolder {
    public static final ISocial2TabApi api;
    public static final Social2TabApiHolder INSTANCE = new Social2TabApiHolder();

    public static RxSource queryRedDotEnhance(DotSource dotSource, FeedEntrySource feedEntrySource) {
        RxSource result;
        // Bit 0 set selects the local path; for example, gate 3 goes local and gate 2 goes remote.
        if ((((Number) RedDotQuerySetting.gate.getValue()).intValue() & 1) == 1) {
            result = RxSource.fromCallable(new ACallableS222S0200000_19(feedEntrySource, dotSource, 27)).map(RedDotRequestConsumer.converter);
        } else {
            // The first argument is 1 only for cold-start dots and 0 for every other source.
            result = api.requestRedDotEnhanceQuery(dotSource != DotSource.COLD_START ? 0 : 1, RedDotRequestParams.commonParams(), RedDotRequestParams.create(dotSource, feedEntrySource));
        }
        return result;
    }

    static {
        ApiClient apiClient = ApiClientFactory.getInstance().clientFor(ApiHosts.baseUrl);
        // If no client exists for the base URL, api stays null.
        api = (ISocial2TabApi) (apiClient != null ? apiClient.create(ISocial2TabApi.class) : null);
    }
}
