/*
 * Callback for a super fan product fetch, typed by the API response carried in onData and in a
 * successful fetched result.
 */
package app.ui;

public interface SuperFanCallback<API_RESPONSE_TYPE> {
    void onData(API_RESPONSE_TYPE api_response_type);

    void onError(Integer num, String str);

    void onIapError(IapError iapError);

    void onPreCheckResult(IapSubPreCheckResult iapSubPreCheckResult);

    void onStart();

    void onSuccess(FansProductFetched<API_RESPONSE_TYPE> fansProductFetched);
}
