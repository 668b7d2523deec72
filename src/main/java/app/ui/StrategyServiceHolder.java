/*
 * The base URL is fixed from the app host at class initialisation; Retrofit and StrategyApi are
 * created lazily on first use.
 */
package app.ui;

public final class StrategyServiceHolder {
    public static final String baseUrl = "https://" + AppContextHolder.appContext.host;
    public static final DeferredValue2 retrofit = LazyFactory2.lazy(new RetrofitFactory());
    public static final DeferredValue2 strategyApi = LazyFactory2.lazy(new StrategyApiProvider2());
}
